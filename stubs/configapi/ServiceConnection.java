// Stand-in for the remote-configuration library: the callback of a sync.
package configapi;

public abstract class ServiceConnection {
    public abstract void onConfigurationUnmodified(ConfigResult configResult);

    public abstract void onConfigurationModified(ConfigResult configResult);

    public abstract void onThrottle(long resetTimeInMillis);

    public abstract void onFailure(Exception exception);
}
