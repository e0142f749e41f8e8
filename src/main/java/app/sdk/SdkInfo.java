package app.sdk;

/**
 * Information about the SDK.
 */
public class SdkInfo {
    /**
     * Key string; any lookup using the old literal breaks if this changes.
     */
    public static final String SDK_VERSION_KEY = "FlingSDKVersion";
}
