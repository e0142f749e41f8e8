package jalritia;

import com.amazon.whisperplay.WPNotReadyException;

/**
 * Both methods may throw WPNotReadyException, so callers must handle the not-yet-ready case.
 */
public interface DeviceIdentity {
	/**
	 * Returns an identity string for this device.
	 * 
	 * @return String representing the identity for this device
	 * @throws WPNotReadyException
	 */
	String getIdentity() throws WPNotReadyException;
	
	/**
	 * Returns the name of this device.
	 * 
	 * @return String representing the name of this device
	 * @throws WPNotReadyException
	 */
	String getName() throws WPNotReadyException;
}
