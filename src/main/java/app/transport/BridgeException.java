/*
 * Checked Thrift exception for bridge-level failures, built from a message or a wrapped cause.
 */
package app.transport;
import org.apache.thrift.TException;

/**
 * 连接器异常
 */
public class BridgeException extends TException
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
