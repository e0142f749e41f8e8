/*
 * Holds fixed namespace and provider name strings plus provider and state version numbers.
 */
package app.publishing;

public class StateConstants {
    public static final String NAMESPACE = "amzn.state";
    public static final String PROVIDER_NAME = "StateProvider";
    public static final short PROVIDER_VERSION = 1;
    public static final short STATE_VERSION = 1;

    public StateConstants() {
    }
}
