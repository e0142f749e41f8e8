// Stand-in for the remote-configuration library's sync: there is no configuration service to reach,
// so a sync reports the configuration the manager holds as unmodified.
package configapi;

public class SyncTask implements Runnable {
    public final ChannelFilter manager;
    public final ServiceConnection callback;

    public SyncTask(ChannelFilter manager, ServiceConnection callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onConfigurationUnmodified((ConfigResult) manager.getConfiguration());
    }
}
