package settings2;

/**
 * Holds debug key names only; changing a string value changes the key it names.
 */
public final class DebugKeys {
    /**
     * Key that enables debug logs.
     */
    public static final String ENABLE_DEBUG_LOGS_KEY = "ENABLE_DEBUG_LOGS";

    private DebugKeys() {
        // Prevent instantiation
    }
}
