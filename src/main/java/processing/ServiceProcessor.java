/*
 * Uses default methods so a hosted processor overrides only what differs. By default it has no
 * data source, returns null for every property name, and is reached through a channel unless
 * isDirect says otherwise.
 */
package processing;

/**
 * What the server asks of every hosted processor beyond WPProcessor: whether it serves data
 * (a data provider gets a data source when the server is built).
 */
public interface ServiceProcessor {
    default boolean isDataProvider() {
        return false;
    }

    /** A property of the hosted service; none by default. */
    default String getProperty(String name) {
        return null;
    }

    /** Whether callers in this process reach the service directly rather than through a channel. */
    default boolean isDirect() {
        return false;
    }
}
