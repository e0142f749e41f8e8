package calbedor;

import org.apache.thrift.TException;

import java.util.Map;

/**
 * Device information interface. A class implementing this interface is used to
 * give application information about a remote device.
 */
public interface DeviceInfo {

  /**
   * Get the device's name.
   * @return the device's name.
   */
  String getDeviceName();

  /**
   * Get the device's type.
   * @return the device's type.
   */
  String getDeviceType();

  /**
   * Get the properties of the device.
   * @return the properties of the device.
   */
  DeviceProperties getProperties();

  /**
   * Set application specific data for a device.
   * @param data application specific data
   */
  <T> void setData(T data);

  /**
   * Set application specific data for a device with metadata.
   * @param data application specific data
   * @param metaData metadata of data
   */
  <T> void putMetadata(T data, Map<String,String> metaData);

  /**
   * Get a remote object on this device.
   * @param clazz the class of the thrift service to be accessed.
   * @return remote object of the client provided thrift class on this device
   * @throws TException
   */
  public <T> T getRemoteService(Class<T> clazz) throws TException;

  /**
   * Get a remote object on this device with the specified service security policy.
   *
   * @param clazz the class of the thrift service to be accessed.
   * @param securityPolicy the service security policy
   * @return remote object of the client provided thrift class on this device.
   * @throws TException
   */
  public <T> T createService(Class<T> clazz, Map<String,String> securityPolicy)
          throws TException;

  /**
   * Check if this device has been connected to.
   * @return true if there is a connection, false otherwise.
   */
  boolean isConnected();

  /**
   * Get the version of the device.
   * @return the version number as a short
   */
  public short getVersion();

  /**
   * This interface is used to retrieve a property from the device.
   */
  interface DeviceProperties {

    /** key of the device type */
    String DEVICE_AMAZON_TYPE = "deviceAmazonType";
    /** key of the friendly name of the device */
    String DEVICE_FRIENDLY_NAME = "deviceFriendlyName";
    /** key of the IPv4 address */
    String IPV4_ADDRESS = "IPv4Address";
    /** key of the application data */
    String APP_DATA = "appData";
    /** key of the device serial */
    String TCOMM_DEVICE_SERIAL = "tcommDeviceSerial";
    /**
     * Get a property from a named key.
     * @param name the key of the value.
     * @return the value for the key.
     */
    String getProperty(String name);
  }
}
