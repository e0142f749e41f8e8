package jalritia;

import com.amazon.whisperplay.hosting.ServiceDescription;
import com.amazon.whisperplay.thrift.TException;

import java.util.Map;

/**
 * Interface that provides access to the CalbeDor related services.
 */

public interface CalbeDorService {
	
	/**
	 * Interface for lookup of properties of the local device.
	 */
	public interface PropertyLookup {
		/** Friendly Name used to identify a device */
		public static final String KEY_FRIENDLY_NAME = "deviceFriendlyName";
		/** Device type */
		public static final String KEY_AMAZON_TYPE = "deviceAmazonType";
		/** IPv4 Address of the local device */
		public static final String KEY_IPV4_ADDRESS = "IPv4Address"; 
		/** Application specific data */
		public static final String KEY_APP_DATA = "appData";
		/** Serial number of local device */
		public static final String KEY_TCOMM_SERIAL = "tcommDeviceSerial";
		
		/**
		 * Lookup a device property value by key Name.
		 * 
		 * @param key String Name of the key to lookup a device property
		 * @return string containing the value of the key property for the local device
		 */
		String getProperty(String key);
	}

	/**
	 * Registers a {@link ServiceDescription}.
	 * 
	 * @param service {@link ServiceDescription}
	 * @return a {@link CalbeDorService}
	 */
	CalbeDorService withService(ServiceDescription service);
	
	/**
	 * @return whether the service is connected
	 */
	boolean isConnected();
	
	/**
	 * Returns a proxy for an implementation of the given service.
	 * 
	 * @param service The class of the service
	 * @return An instance of the service
	 * @throws TException When the instance cannot be obtained
	 */
	<T> T getService(Class<T> service) throws TException;
	
	/**
	 * Returns a proxy for an implementation of the given service.
	 * 
	 * @param service The class of the service
	 * @param params The parameters to filter the discovery
	 * @return An instance of the service
	 * @throws TException When the instance cannot be obtained
	 */
	<T> T getServiceWithParams(Class<T> service, Map<String, String> params) throws TException;
	
	/**
	 * Attaches an instance of a service with the given parameters.
	 * 
	 * @param service
	 * @param params
	 */
	<T> void attach(T service, Map<String, String> params);
	
	/**
	 * Registers a service.
	 * 
	 * @param service An instance of the concrete service to expose. 
	 */
	<T> void register(T service);
	
	/**
	 * Gets the current version of the local CalbeDor platform.
	 * 
	 * @return the version
	 */			
	short getVersion();
	
	/**
	 * @return interface for property lookups
	 */
	PropertyLookup getProperties();
	
	/**
	 * Gets the name of this device.
	 * 
	 * @return name of this device
	 */
	String getDeviceName();
   
	/**
	 * Gets the identifier of this device.
	 * 
	 * @return device identifier for the local device
	 */
	String getDeviceId();
	
	/**
	 * Gets the name used by remote devices to identify this device.
	 * 
	 * @return nickname for the local device
	 */
	@Deprecated
	String getFriendlyName();
	
	/**
	 * Change the name associated with this device
	 * 
	 * @param name nickname that will be used for this device
	 */
	@Deprecated
	void setFriendlyName(String name);
	
	/**
	 * Deprecated. Interface fields are implicitly public, static and final, so this string is a
	 * compile-time constant even without the final keyword. Callers compiled against it get the
	 * value inlined, so changing it does not reach them until they are recompiled.
	 */
	@Deprecated
	public static String DEVICE_CALLBACK = "DeviceCallback";
	
	/**
	 * Deprecated and, like DEVICE_CALLBACK, implicitly final and inlined into callers. It is
	 * separate from the PropertyLookup keys, which live in the nested interface.
	 */
	@Deprecated 
	public static String SERVICE_ENDPOINT = "ServiceEndpoint";
	
}
