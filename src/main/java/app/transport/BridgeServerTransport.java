/*
 * Server transport that runs the bridge device handshake on every accepted connection before
 * handing the connection to the caller.
 */
package app.transport;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * 连接器服务端通道类，继承自包装服务端传输通道类
 * 
 */
public class BridgeServerTransport extends WrappedServerTransport
{
    public BridgeServerTransport(final TServerTransport transport)
    {
        super(transport);
    }

    @Override
    public TTransport acceptImpl() throws TTransportException
    {
        final TTransport accepted = wrapped.accept();
        // The one-argument BridgeClientTransport is in server mode, so open() reads the peer's
        // flag and Device2 without reopening the connection.
        final TTransport target = new BridgeClientTransport(accepted);
        try
        {
            target.open();
        }
        catch (TTransportException | RuntimeException e)
        {
            // A failed handshake closes the raw accepted connection, then rethrows the original
            // exception.
            accepted.close();
            throw e;
        }
        return target;
    }

}
