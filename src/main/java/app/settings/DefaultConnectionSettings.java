package app.settings;

/**
 * Default settings for connections.
 */
public class DefaultConnectionSettings implements ConnectionSettings {

    private static final String SETTINGS_KEY = "AmazonInetSettings";

    /**
     * Shared by every instance. The default is TIMEOUT_MS: 3 * 60 * 60 * 1000 = 10,800,000 ms.
     */
    private static int timeout = TIMEOUT_MS;

    /**
     * @param timeout the connection timeout in milliseconds
     */
    public static void setTimeout(int timeout) {
        // No range check is made, so any int is stored as given.
        DefaultConnectionSettings.timeout = timeout;
    }

    /**
     * @return the connection timeout in milliseconds
     */
    @Override
    public int getTimeout() {
        return DefaultConnectionSettings.timeout;
    }
}
