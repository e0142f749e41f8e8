package settings2;

/**
 * Holds preference key names only; changing a string value changes the key it names.
 */
public final class PrefKeys {
    /**
     * Account key.
     */
    public static final String ACCOUNT_KEY = "ACCOUNT";

    /**
     * Device name key.
     */
    public static final String DEVICE_NAME_KEY = "DEVICE_NAME";

    private PrefKeys() {
        // Prevent instantiation
    }
}
