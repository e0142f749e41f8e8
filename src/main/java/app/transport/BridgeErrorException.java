/*
 * Thrift protocol exception that carries an extra byte errorType next to the standard fields, so
 * handlers can branch on a bridge-specific code as well as the TProtocolException type. Each
 * constructor mirrors a superclass constructor and takes errorType first.
 */
package app.transport;
import org.apache.thrift.protocol.TProtocolException;

public class BridgeErrorException extends TProtocolException
{
    /**
     * Public and mutable; every constructor sets it.
     */
    public byte errorType;

    public BridgeErrorException(byte errorType)
    {
        this.errorType = errorType;
    }

    /**
     * The int argument is handed to TProtocolException's type constructor, so getType() returns
     * it.
     */
    public BridgeErrorException(byte errorType, int millis)
    {
        super(millis);
        this.errorType = errorType;
    }

    public BridgeErrorException(byte errorType, int millis, String message)
    {
        super(millis, message);
        this.errorType = errorType;
    }

    public BridgeErrorException(byte errorType, int millis, String message,
            Throwable cause)
    {
        super(message, cause);
        this.errorType = errorType;
    }

    public BridgeErrorException(byte errorType, int millis, Throwable cause)
    {
        super(millis, cause);
        this.errorType = errorType;
    }

    public BridgeErrorException(byte errorType, String message)
    {
        super(message);
        this.errorType = errorType;
    }

    public BridgeErrorException(byte errorType, String message,
            Throwable cause)
    {
        super(message, cause);
        this.errorType = errorType;
    }

    public BridgeErrorException(byte errorType, Throwable cause)
    {
        super(cause);
        this.errorType = errorType;
    }

}
