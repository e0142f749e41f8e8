package calbedor;

/**
 * Service descriptor contains a list of key/value pairs. This class provides these
 * keys.
 *
 */
public class ServiceDescriptorKeys {

  /**
   * The key for the UUID.
   */
  public static final String UUID = "uuid";
  /**
   * The key for the service id of the service.
   */
  public static final String SID = "sid";

  /**
   * The key for the version of the service.
   */
  public static final String VERSION = "version";

  /**
   * The key for the security of the service.
   */
  public static final String SECURITY = "security";

  /**
   * The key for the flags on the service.
   */
  public static final String FLAGS = "flags";

  /**
   * The key for the application data.
   */
  public static final String APP_DATA = "appdata";

  /**
   * The key for the access level of a service.
   */
  public static final String ACCESS_LEVEL = "accessLevel";

}
