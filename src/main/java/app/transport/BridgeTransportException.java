package app.transport;

/**
 * 连接器通道异常
 */
public class BridgeTransportException extends a0.a.a.TException
{
    public BridgeTransportException(String message)
    {
        super(message);
    }

    public BridgeTransportException(Throwable t)
    {
        super(t);
    }
}
