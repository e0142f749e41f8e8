/*
 * Base provider for an Android platform. It answers the status queries with fixed values, builds
 * the channel maps and discovery features, and wires them to the PlatformConfig given through
 * setSetup. The channel and feature builders read this.context, which only setSetup assigns.
 * PlatformManager.setPlatform calls init, then getPlatformConfig, then the two channel builders.
 * getFeatures also needs the PlatformManager instance to exist with its external channels set.
 */
package discovery;

import android.content.Context;

import app.bluetooth.BluetoothSocketFactory;
import app.transport.BridgeConnector;
import app.transport.BridgeEndpoint;
import app.transport.CacheTransportFactory;
import app.transport.TcpTransportFactory;
import app.transport.udp.UdpTransportFactory;
import bluetooth.explorer.JmdnsExplorer;
import com.zalsalia.cymeren.util.Log;
import discovery2.Explorer;
import discovery2.IncomingConnectionExplorer;
import platform.PlatformChannel;
import platform.Provider;
import plugin.init.PlatformInitializer;
import com.amazon.whisperlink.platform.GenericAndroidPlatform;
import com.amazon.whisperlink.platform.PlatformConfig;
import transport.memory.MemoryTransportFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PlatformOptionsImpl extends PlatformInitializer implements Provider<GenericAndroidPlatform> {
    public static final String TAG = "PlatformOptionsImpl";
    public Context context;
    public PlatformConfig setup;

    /**
     * Keys the channel by its description's sid, so a channel with an sid already present replaces
     * the earlier one, then attaches the context.
     */
    private void registerChannel(Map<String, PlatformChannel> map, PlatformChannel platformChannel) {
        map.put(platformChannel.getDescription().getSid(), platformChannel);
        platformChannel.attach(this.context);
    }

    /**
     * Keyed by interface name; a second explorer with the same name replaces the first.
     */
    public void addFeature(Map<String, Explorer> map, Explorer explorer) {
        map.put(explorer.getInterfaceName(), explorer);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public String getBuildDevice() {
        return "AOSP";
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public boolean isAccountLinked() {
        return true;
    }

    @Override
    public boolean isWakeupEnabled() {
        return true;
    }

    @Override
    public String getPlatformType() {
        return "memory";
    }

    @Override
    public String getConnectionPolicy() {
        return "connectionFollowsAccount";
    }

    @Override
    public void init() {
        configurePlugins();
    }

    @Override
    public boolean isLocalOnly() {
        return true;
    }

    @Override
    public boolean isSleepEnabled() {
        return true;
    }

    @Override
    public PlatformManager createManager() {
        return new platform.PlatformManager();
    }

    /**
     * Bluetooth, UDP and TCP (inet) are added before any subclass extras. The returned ConcurrentHashMap
     * becomes PlatformManager's externalChannels map.
     */
    @Override
    public Map<String, BridgeEndpoint> getExternalChannels(GenericAndroidPlatform platformOptions) {
        // If the Bluetooth factory's constructor throws InstantiationException, it is logged and
        // skipped; UDP and TCP are still added.
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        try {
            addExternalTransport(concurrentHashMap, new BluetoothSocketFactory(this.context));
        } catch (InstantiationException e) {
            Log.info5(TAG, "No Bluetooth channel: " + e.getMessage());
        }
        addExternalTransport(concurrentHashMap, new UdpTransportFactory());
        addExternalTransport(concurrentHashMap, new TcpTransportFactory());
        addExternalTransports(concurrentHashMap);
        return concurrentHashMap;
    }

    @Override
    public Map<String, BridgeConnector> getInternalChannels(GenericAndroidPlatform platformOptions) {
        // Adds the cache channel first, then memory, then subclass extras through
        // addLocalTransports.
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        addLocalTransport(concurrentHashMap, new CacheTransportFactory());
        Log.info5(TAG, "Added memory channel as internal channel");
        addLocalTransport(concurrentHashMap, new MemoryTransportFactory());
        addLocalTransports(concurrentHashMap);
        return concurrentHashMap;
    }

    @Override
    public GenericAndroidPlatform getPlatformConfig() {
        // Builds a new GenericAndroidPlatform on each call, with the stored setup as its callback;
        // setPlatform keeps the one it gets as appPlatform.
        GenericAndroidPlatform platformOptions = new GenericAndroidPlatform();
        platformOptions.setCallback(this.setup);
        return platformOptions;
    }

    public void setSetup(PlatformConfig platformSetup) {
        // platformSetup must be non-null because its context is read at once; plugins are
        // activated here, during construction of a subclass.
        this.setup = platformSetup;
        this.context = this.setup.context;
        activatePlugins(this.context);
    }

    @Override
    public Map<String, Explorer> getFeatures() {
        HashMap hashMap = new HashMap();
        addFeature(hashMap, new JmdnsExplorer(this.context));
        for (BridgeEndpoint bridgeEndpoint : PlatformManager.peekInstance().getChannels()) {
            IncomingConnectionExplorer create = IncomingConnectionExplorer.create(bridgeEndpoint.getName());
            if (create != null) {
                addFeature(hashMap, create);
            }
        }
        return hashMap;
    }
}
