package app.transport;

public class WrappedTransport extends a0.a.a.p.TTransport
{
    public a0.a.a.p.TTransport wrapped;

    public WrappedTransport(final a0.a.a.p.TTransport wrapped)
    {
        this.wrapped = wrapped;
    }

    public a0.a.a.p.TTransport getWrapped()
    {
        return wrapped;
    }

    @Override
	public byte[] getBuffer()
    {
        return wrapped.getBuffer();
    }

    @Override
	public int getBufferPosition()
    {
        return wrapped.getBufferPosition();
    }

    @Override
	public int getBytesRemainingInBuffer()
    {
        return wrapped.getBytesRemainingInBuffer();
    }

    @Override
	public void consumeBuffer(int len)
    {
        wrapped.consumeBuffer(len);
    }

    @Override
	public void close()
    {
        if (wrapped == null)
            return;
        try 
        {
            //是关闭前先把还未传输出去的数据写出去。
        	wrapped.flush();
		} 
        catch (Exception e)
		{
	    }
        
        wrapped.close();
    }

    @Override
	public boolean isOpen()
    {
        if (wrapped == null)
            return false;

        return wrapped.isOpen();
    }

    @Override
	public void open() throws a0.a.a.p.TTransportException
    {
        wrapped.open();
    }

    @Override
	public int read(byte[] buf, int off, int len)
            throws a0.a.a.p.TTransportException
    {
        try
        {
            return wrapped.read(buf, off, len);
        }
        catch (a0.a.a.p.TTransportException e)
        {
            if (e.getType() == a0.a.a.p.TTransportException.END_OF_FILE)
                return -1;
            else
                throw e;
        }
    }

    @Override
	public int readAll(byte[] buf, int off, int len)
            throws a0.a.a.p.TTransportException
    {
        try
        {
            return wrapped.readAll(buf, off, len);
        }
        catch (a0.a.a.p.TTransportException e)
        {
            if (e.getType() == a0.a.a.p.TTransportException.END_OF_FILE)
                return -1;
            else
                throw e;
        }
    }

    @Override
	public void write(byte[] buf, int off, int len)
            throws a0.a.a.p.TTransportException
    {
        wrapped.write(buf, off, len);
    }

    @Override
	public void flush() throws a0.a.a.p.TTransportException
    {
        if (wrapped == null)
            return;
        wrapped.flush();
    }

    @Override
	public boolean peek()
    {
        return wrapped.peek();
    }
}
