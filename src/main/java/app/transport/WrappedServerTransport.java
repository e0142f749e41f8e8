/*
 * Server transport that forwards listen, accept, interrupt and close to the server transport it
 * wraps. Subclasses override acceptImpl to decorate each accepted connection, as
 * BridgeServerTransport does.
 */
package app.transport;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class WrappedServerTransport extends TServerTransport
{
    public TServerTransport wrapped;

    public WrappedServerTransport(TServerTransport transport)
    {
        wrapped = transport;
    }

    public TServerTransport getWrapped()
    {
        return wrapped;
    }

    @Override
    public TTransport acceptImpl() throws TTransportException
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
    public void listen() throws TTransportException
    {
        wrapped.listen();
    }
}
