/*
 * Declares what a platform options object exposes: feature lookup, on/off flags, channel and
 * connection policy names, and factory maps. The type parameter ties getOptions to the platform
 * type that getTransports and getInternalChannels take.
 */
package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.transport.ExternalChannelFactory;
import com.amazon.whisperlink.transport.InternalChannelFactory;

import java.util.Map;

public interface PlatformSettings<T extends Platform<?>> {
    <F extends PlatformFeature> F getFeature(Class<F> cls);

    <F extends PlatformFeature> boolean hasFeature(Class<F> cls);

    boolean isLocalEnabled();
    boolean isCloudEnabled();
    void resetPlatform();
    boolean isDiscoveryEnabled();
    RemoteSettingsMonitor getRemoteSettingsMonitor();
    FactoryRegistry getConfig();
    PlatformManager getStore();
    T getOptions();
    boolean isPersistent();
    boolean isEncrypted();
    String getChannelName();
    String getConnectionPolicy();
    boolean isAccountBound();
    boolean isSecure();

    /**
     * Maps returned here and by getInternalChannels are built for the platform that is passed in.
     */
    Map<String, ExternalChannelFactory> getTransports(T t);

    Map<String, InternalChannelFactory> getInternalChannels(T t);
}
