package app.fling.device;

/**
 * setUrl sends this as "Android-" + SDK_VERSION under the FlingSDKVersion key, for example
 * "Android-1.3.5".
 */
public class SdkInfo {
	
    /**
     * The current SDK version for this release.
     */
	public static final String SDK_VERSION = "1.3.5";
}
