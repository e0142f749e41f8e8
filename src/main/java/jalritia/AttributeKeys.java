/*
 * String keys for attributes: uuid, sid, access level, security, flags, version and app data.
 */
package jalritia;

/**
 * Attribute key constants.
 */
public class AttributeKeys {
	public static final String KEY_UUID = "uuid";
	public static final String KEY_SID = "sid";
	public static final String KEY_ACCESS_LEVEL = "accessLevel";
	public static final String KEY_SECURITY = "security";
	public static final String KEY_FLAGS = "flags";
	public static final String KEY_VERSION = "version";
	public static final String KEY_APPDATA = "appdata";
}
