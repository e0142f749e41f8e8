/*
 * Exposes mDNS discovery as an Explorer by delegating to one JmdnsManager, created on first use.
 * start saves the listener and registrar and starts the manager. Network events start it on Wi-Fi
 * or Ethernet and stop it otherwise. Start and stop are skipped when the explorer is disabled, and
 * local service changes are forwarded as discovery records.
 */
package bluetooth.explorer;

import android.content.Context;

import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.util.Log;

import app.connection.Description2;

import discovery2.ChangeSet;
import discovery2.DeviceExplorer;
import discovery2.Explorer;

import discovery.PlatformManager;

import app.auth.NetworkStateSnapshot;
import app.auth.CymeRenUtil;

public class JmdnsExplorer implements Explorer {
    public static final String LOG_TAG = "JmdnsExplorer";
    public static final String MDNS_NAME = "mdns";
    public volatile Registrar.Iface registrar;
    public volatile boolean enabled = true;
    public volatile DeviceExplorer listener;
    public JmdnsManager jmdnsService;
    public final Context context;

    public JmdnsExplorer(Context context) {
        this.context = context;
        // Read once from PlatformManager; nothing in this class changes it afterwards, so it fixes
        // whether start and stop act.
        this.enabled = PlatformManager.peekInstance().isActive();
    }

    private void startService() {
        synchronized (this) {
            if (isEnabled()) {
                getService().start(this.listener, this.registrar);
            } else {
                Log.b(LOG_TAG, "JmdnsExplorer is not enabled. Skipping start");
            }
        }
    }

    /**
     * Creating the manager under the lock ensures every caller shares one instance.
     */
    private JmdnsManager getService() {
        JmdnsManager jmdnsManager;
        synchronized (this) {
            if (this.jmdnsService == null) {
                this.jmdnsService = new JmdnsManager(this.context, this);
            }
            jmdnsManager = this.jmdnsService;
        }
        return jmdnsManager;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Always reports running, whatever the manager's state.
     */
    @Override
    public boolean isRunning() {
        return true;
    }

    @Override
    public void resume() {
        getService().stopSearch();
    }

    @Override
    public void pause() {
    }

    @Override
    public String getInterfaceName() {
        return "mdns";
    }

    @Override
    public void updateChanges(ChangeSet changeSet) {
        getService().addDiscoveryRecord(CymeRenUtil.createDeviceManagerDescription());
    }

    /**
     * Resets the search around the local device, then re-adds the device manager record that the
     * reset may have dropped.
     */
    @Override
    public void notifyChanges(ChangeSet changeSet, boolean cacheMode) {
        getService().resetSearch2(CymeRenUtil.getLocalDevice(true));
        getService().addDiscoveryRecord(CymeRenUtil.createDeviceManagerDescription());
    }

    @Override
    public void reset() {
        getService().clearDiscoveryManagerCache();
    }

    @Override
    public void setActive(boolean active) {
        getService().search();
    }

    @Override
    public String getTransportName() {
        return "inet";
    }

    @Override
    public void close() {
        synchronized (this) {
            getService().stop();
        }
    }

    @Override
    public void refresh() {
        this.listener.startExploring(this);
    }

    @Override
    public void onNetworkChanged(NetworkStateSnapshot event) {
        Log.b(LOG_TAG, "onNetworkEvent " + event.toString());
        if (event.isWifiEth()) {
            startService();
        } else {
            // Any network that is not Wi-Fi or Ethernet stops the mDNS manager.
            stop(false);
        }
    }

    @Override
    public void start(DeviceExplorer listener, Registrar.Iface registrar, ChangeSet changeSet) {
        this.listener = listener;
        this.registrar = registrar;
        startService();
    }

    @Override
    public void stop(boolean enabled) {
        synchronized (this) {
            if (isEnabled()) {
                getService().stop();
            } else {
                Log.b(LOG_TAG, "JmdnsExplorer is not enabled - stop ignored.");
            }
        }
    }

    @Override
    public void onServiceAdded(final Description2 service) {
        getService().addDiscoveryRecord(service);
    }

    @Override
    public void removeService(final Description2 service) {
        getService().removeDiscoveryRecord(service);
    }

    @Override
    public void removeServiceById(String udn) {
        stop(false);
        startService();
    }
}
