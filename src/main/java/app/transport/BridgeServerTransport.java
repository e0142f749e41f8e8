package app.transport;

/**
 * 连接器服务端通道类，继承自包装服务端传输通道类
 * 
 */
public class BridgeServerTransport extends WrappedServerTransport
{
    public BridgeServerTransport(final a0.a.a.p.TServerTransport transport)
    {
        super(transport);
    }

    @Override
    public a0.a.a.p.TTransport accept() throws a0.a.a.p.TTransportException
    {
        final a0.a.a.p.TTransport target = new BridgeClientTransport(wrapped.accept());
        target.open();
        return target;
    }

}
