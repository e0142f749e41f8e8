/*
 * Keeps the shared state of fling on the sending side in static fields: one callback server that
 * receives player status pushes, the devices waiting for those pushes, and the players the
 * registrar reported. Starting and stopping the callback server is serialized on the class lock,
 * while the two maps are concurrent and read without it.
 */
package app.fling.device;

import app.auth.CymeRenUtil;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.player.PlayerConstants;
import app.player.SimplePlayerStatus;
import auth.ServiceConnection;
import com.zalsalia.cymeren.service.fling.media.SimplePlayer;
import com.zalsalia.cymeren.services.WPProcessor;
import com.zalsalia.cymeren.services.WPServer;
import com.zalsalia.cymeren.util.Log;
import discovery.PlatformManager;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.thrift.TException;

/**
 * The fling side of the platform on the sending device: the connection to a device's player, the
 * one status callback this device serves for the players it listens to, the devices that listen
 * through it, and the players the registrar reports.
 */
class ChannelFilter {
    public static final String TAG = "ChannelFilter";
    /** Devices with status listeners, by uuid; a status pushed by a device goes to its entry. */
    public static final Map<String, FlingMediaDevice> deviceMap = new ConcurrentHashMap<>();
    /** Devices whose player the registrar reported, by uuid. */
    public static final Map<String, Device2> found = new ConcurrentHashMap<>();
    public static SimplePlayerStatusListener statusListener;
    public static WPServer callbackServer;

    /** A connection to the device's player, the SimplePlayer provider. */
    public static ServiceConnection<SimplePlayer.Player2, SimplePlayer.PlayerClient> getConnection(Device2 device) {
        // Only the sid is set on this description; its other fields keep their defaults.
        Description2 player = new Description2();
        player.setSid(PlayerConstants.PROVIDER_ID);
        return new ServiceConnection<>(device, player, new SimplePlayer.PlayerClient.PlayerClientFactory());
    }

    public static String getPackageName() {
        return PlatformManager.getInstance().getAppId();
    }

    public static Map<String, FlingMediaDevice> getDeviceMap() {
        return deviceMap;
    }

    /** The status callback, served here from the first call on; null when it can't be served. */
    public static synchronized DeviceCallback2 createStatusCallback(Device2 device) {
        if (statusListener == null) {
            SimplePlayerStatusListener listener = new SimplePlayerStatusListener();
            WPServer server = CymeRenUtil.createDefaultServerFromProcessors(new WPProcessor[] {listener});
            // The server is stored only after start succeeds, so a failed start leaves nothing
            // behind and the next call tries again.
            try {
                server.start();
            } catch (TException e) {
                Log.e(TAG, "Couldn't serve the status callback", e);
                return null;
            }
            statusListener = listener;
            callbackServer = server;
        }
        // Later calls reuse the running server, whatever device they pass.
        return statusListener.getCallback();
    }

    public static synchronized DeviceCallback2 getStatusCallback() {
        return statusListener == null ? null : statusListener.getCallback();
    }

    /** The device stops listening; the callback is no longer served once no device listens. */
    public static synchronized void releaseStatusCallback(Device2 device) {
        deviceMap.remove(device.getUuid());
        // The server stops when the map is empty after the removal, even if this uuid was never in
        // it, and both fields are reset so the next createStatusCallback starts a new one.
        if (deviceMap.isEmpty() && callbackServer != null) {
            callbackServer.stop();
            callbackServer = null;
            statusListener = null;
        }
    }

    public static void onStatusChanged(String uuid, SimplePlayerStatus status, long position) {
        // A status for a uuid with no entry is dropped without error.
        FlingMediaDevice device = deviceMap.get(uuid);
        if (device != null) {
            device.notifyStatus(status, position);
        }
    }

    public static void onServiceAdded(Device2 device) {
        // A later report for the same uuid replaces the stored device.
        found.put(device.getUuid(), device);
    }

    public static void onRouteRemoved(Device2 device) {
        // The device stays listed while any route remains; null routes count as none.
        if (device.getRoutes() == null || device.getRoutes().isEmpty()) {
            found.remove(device.getUuid());
        }
    }
}
