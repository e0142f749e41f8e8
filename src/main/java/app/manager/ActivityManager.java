/*
 * Each call opens its own registrar connection from a freshly built description, makes one Thrift
 * call on it and closes it in a finally block, so no connection outlives a call or is shared
 * between calls. The only shared state is the eagerly created singleton.
 */
package app.manager;

import com.zalsalia.cymeren.service.activity.ActivityRegistrar;
import com.zalsalia.cymeren.util.Log;

import org.apache.thrift.TException;

import activity.ActivityConstants;
import activity.BasicActivityKey2;
import activity.WPActivity2;
import app.auth.CymeRenUtil;
import app.connection.AccessLevel2;
import app.connection.Description2;
import auth.ServiceConnection;

/**
 * The app's side of this device's activity registrar (amzn.act.reg): registers the app's
 * activities with it and removes them again, with this device as their source. A failed call is
 * logged, so the caller goes on.
 */
public class ActivityManager {
    /**
     * Tag passed to Log.error for both failure messages below.
     */
    public static final String TAG = "ActivityManager";
    private static final ActivityManager INSTANCE = new ActivityManager();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a new description on every call: the registrar namespace as sid, the local access
     * level and the registrar version, which the connection uses to find the service.
     */
    public static Description2 createRegistrarConfig() {
        Description2 description = new Description2();
        description.sid = ActivityConstants.REGISTRAR_NAMESPACE;
        description.accessLevel = AccessLevel2.LOCAL.getValue();
        description.version = ActivityConstants.REGISTRAR_VERSION;
        return description;
    }

    public void registerActivity(WPActivity2 activity) {
        ServiceConnection<ActivityRegistrar.Iface, ActivityRegistrar.Client> connection =
                new ServiceConnection<>(createRegistrarConfig(), new ActivityRegistrar.Client.Factory());
        try {
            // Only TException is caught here; any other exception still leaves the method, after
            // the finally block has closed the connection.
            connection.connectDefault().registerActivity(CymeRenUtil.getLocalDevice(false), activity);
        } catch (TException e) {
            Log.error(TAG, "Failed to register activity " + activity.key + ": " + e.getMessage());
        } finally {
            // Runs on success and on failure alike, so every connection opened above is released.
            connection.close();
        }
    }

    /**
     * Mirrors registerActivity: same connection setup, same device argument, and the key
     * identifies which activity to deregister.
     */
    public void removeActivity(BasicActivityKey2 key) {
        ServiceConnection<ActivityRegistrar.Iface, ActivityRegistrar.Client> connection =
                new ServiceConnection<>(createRegistrarConfig(), new ActivityRegistrar.Client.Factory());
        try {
            connection.connectDefault().deregisterActivity(CymeRenUtil.getLocalDevice(false), key);
        } catch (TException e) {
            Log.error(TAG, "Failed to remove activity " + key + ": " + e.getMessage());
        } finally {
            connection.close();
        }
    }
}
