/*
 * Supplies everything PlatformManager needs: the manager itself, the app platform config, the
 * channel maps built from that config, and the features and status flags. setPlatform calls init
 * first, then getPlatformConfig, then the two channel getters with the returned config.
 */
package discovery;

import app.transport.BridgeConnector;
import app.transport.BridgeEndpoint;
import com.zalsalia.cymeren.platform.RemoteSettingsMonitor;

import java.util.Map;

public interface PlatformProvider<T extends ServiceController<?>> {
    PlatformManager createManager();

    <F extends PlatformFeature> F getFeature(Class<F> cls);

    String getConnectionPolicy();

    Map<String, BridgeEndpoint> getExternalChannels(T t);

    Map<String, BridgeConnector> getInternalChannels(T t);

    FactoryRegistry getOptions();

    T getPlatformConfig();

    String getPlatformType();

    RemoteSettingsMonitor getRemoteSettings();

    <F extends PlatformFeature> boolean hasFeature(Class<F> cls);

    void init();

    boolean isAccountLinked();

    boolean isActive();

    boolean isEnabled();

    boolean isLocalOnly();

    boolean isOnline();

    boolean isSleepEnabled();

    boolean isWakeupEnabled();
}
