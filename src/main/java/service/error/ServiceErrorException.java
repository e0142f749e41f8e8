package service.error;

import org.apache.thrift.transport.TTransportException;

/**
 * 	Exception carrying a numeric service error type.
 */
public class ServiceErrorException extends TTransportException
{
	/**
	 * The constructors accept any int as the type. Nothing here limits it to these constants, and
	 * getErrorType returns exactly what was passed in.
	 */
	public static final int CODE_NONE = -1;

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 2;

    /**
     * These values are not in numeric order. Find a code by its name, and keep each value distinct
     * from the others.
     */
    public static final int CODE_603 = 603;
    public static final int CODE_604 = 604;
    public static final int CODE_605 = 605;
    public static final int CODE_602 = 602;
    public static final int CODE_601 = 601;
    public static final int CODE_1011 = 1011;
    public static final int CODE_1010 = 1010;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1009 = 1009;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1003 = 1003;
    public static final int CODE_699 = 699;
    public static final int CODE_1013 = 1013;
    public static final int CODE_1012 = 1012;

    public static final int CODE_650 = 650;

    public static final int CODE_1008 = 1008;

    public static final int CODE_1006 = 1006;

    public static final int CODE_1000 = 1000;

    public static final int CODE_1001 = 1001;

    public static final int CODE_1007 = 1007;

    /**
     * Constructor to create an ServiceErrorException
     * @param type Type of the exception
     */
    public ServiceErrorException(int type)
    {	super(type);
    }
    
    /**
     * Constructor to create an ServiceErrorException
     * @param type Type of the exception
     * @param message Additional message
     */
    public ServiceErrorException(int type,String message)
    {	super(type,message);
    }

    /**
     * Constructor to create an ServiceErrorException
     * @param type Type of the exception
     * @param cause Cause of the exception
     */
    public ServiceErrorException(int type,Throwable cause)
    {	super(type,cause);
    }
    
    /**
     * This method returns the type of the exception.
     * 	@return The type of the exception.
     */
    @Deprecated
    public int getErrorType()
    {	return this.getType();
    }
}
