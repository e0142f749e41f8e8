/*
 * Transport decorator that forwards each call to the transport it wraps, so subclasses override
 * only what they need, as BridgeClientTransport does with open(). It changes forwarded behavior in
 * two places: close() flushes first, and read() reports end of stream as -1.
 */
package app.transport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class WrappedTransport extends TTransport
{
    /**
     * close(), isOpen() and flush() accept a null here; the other methods dereference it directly.
     */
    public TTransport wrapped;

    public WrappedTransport(final TTransport wrapped)
    {
        this.wrapped = wrapped;
    }

    public TTransport getWrapped()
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
        // A failure while flushing is swallowed, so the wrapped transport is still closed.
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
	public void open() throws TTransportException
    {
        wrapped.open();
    }

    @Override
	public int read(byte[] buf, int off, int len)
            throws TTransportException
    {
        try
        {
            return wrapped.read(buf, off, len);
        }
        catch (TTransportException e)
        {
            // End of stream comes back as -1 so callers can stop on the count; other transport
            // errors still propagate.
            if (e.getType() == TTransportException.END_OF_FILE)
                return -1;
            else
                throw e;
        }
    }

    @Override
	public int readAll(byte[] buf, int off, int len)
            throws TTransportException
    {
        // Goes straight to the wrapped readAll, which reads through the wrapped transport's own
        // read(), so an end of stream there still throws instead of passing through the -1
        // mapping.
        return wrapped.readAll(buf, off, len);
    }

    @Override
	public void write(byte[] buf, int off, int len)
            throws TTransportException
    {
        wrapped.write(buf, off, len);
    }

    @Override
	public void flush() throws TTransportException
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
