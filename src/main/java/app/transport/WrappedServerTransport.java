package app.transport;

public class WrappedServerTransport extends a0.a.a.p.TServerTransport
{
    public a0.a.a.p.TServerTransport wrapped;

    public WrappedServerTransport(a0.a.a.p.TServerTransport transport)
    {
        wrapped = transport;
    }

    public a0.a.a.p.TServerTransport getWrapped()
    {
        return wrapped;
    }

    @Override
    public a0.a.a.p.TTransport accept() throws a0.a.a.p.TTransportException
    {
        return wrapped.accept();
    }

    @Override
    public void close()
    {
        wrapped.close();
    }

    @Override
    public void interrupt()
    {
        wrapped.interrupt();
    }

    @Override
    public void listen() throws a0.a.a.p.TTransportException
    {
        wrapped.listen();
    }
}
