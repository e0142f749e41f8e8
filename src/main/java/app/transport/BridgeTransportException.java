/*
 * Checked Thrift exception for bridge transport failures, built from a message or a wrapped cause.
 */
package app.transport;
import org.apache.thrift.TException;

/**
 * 连接器通道异常
 */
public class BridgeTransportException extends TException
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
