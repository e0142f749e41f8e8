package app.transport;

/**
 * 连接器异常
 */
public class BridgeException extends a0.a.a.TException
{
    public BridgeException(String message)
    {
        super(message);
    }

    public BridgeException(Throwable t)
    {
        super(t);
    }

}
