package app.settings;

/**
 * Settings for connections.
 */
public interface ConnectionSettings {

    // 3-Hour connection timeout
    int TIMEOUT_MS = 3 * 60 * 60 * 1000;

    /**
     * @return the connection timeout in milliseconds
     */
    int getTimeout();

}
