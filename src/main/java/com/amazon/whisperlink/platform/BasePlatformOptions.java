/*
 * Supplies the fixed platform settings for an Android host and builds its discovery explorers and
 * channel factories. attachPlatform must run first, because it stores the config and context that
 * getExplorers, getTransports, putPlatformEntry and getOptions read later. Explorer and factory
 * maps are built fresh on each call. The built-in entries go in first and the addPlatform hooks
 * run last.
 */
package com.amazon.whisperlink.platform;

import android.content.Context;

import com.amazon.whisperlink.core.android.explorers.NetworkExplorer;
import com.amazon.whisperlink.core.platform.CorePlatformManager;
import com.amazon.whisperlink.core.platform.CorePlatformOptions;
import com.amazon.whisperlink.core.platform.CoreService;
import com.amazon.whisperlink.internal.Explorer;
import com.amazon.whisperlink.internal.TransportExplorer;
import com.amazon.whisperlink.port.android.transport.TExternalSocketFactory;
import com.amazon.whisperlink.port.platform.PortablePlatformOptions;
import com.amazon.whisperlink.transport.ExternalChannelFactory;
import com.amazon.whisperlink.transport.InternalChannelFactory;
import com.amazon.whisperlink.transport.LocalChannelFactory;
import com.amazon.whisperlink.transport.memory.MemoryChannelFactory;
import com.amazon.whisperlink.transport.udp.UdpChannelFactory;
import com.amazon.whisperlink.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BasePlatformOptions extends PortablePlatformOptions implements CorePlatformOptions<GenericAndroidPlatform> {
    private static final String TAG = "PlatformOptionsImpl";
    protected Context context;
    private PlatformConfig config;

    public boolean isDiscoveryEnabled() {
        return true;
    }

    public boolean isCloudEnabled() {
        return true;
    }

    public boolean isPersistent() {
        return true;
    }

    public boolean isEncrypted() {
        return true;
    }

    public String getChannelName() {
        return "memory";
    }

    public String getConnectionPolicy() {
        return "connectionFollowsAccount";
    }

    public boolean isAccountBound() {
        return true;
    }

    public boolean isSecure() {
        return true;
    }

    public PlatformManager getStore() {
        return new CorePlatformManager();
    }

    /**
     * Stores the config and passes its context to both the field and setContext. Until this runs,
     * context is null and every explorer and factory built later gets null.
     */
    protected void attachPlatform(PlatformConfig config) {
        this.config = config;
        this.context = config.context;
        setContext(context);
    }

    public void resetPlatform() {
        clearState();
    }

    public boolean isLocalEnabled() {
        return true;
    }

    public String getBuildDevice() {
        return "AOSP";
    }

    /**
     * Keys the service by its description's sid, so a second service with the same sid replaces
     * the first. The service then receives the context stored by attachPlatform.
     */
    private void putPlatformEntry(Map<String, CoreService> map, CoreService platformEntry) {
        map.put(platformEntry.getDescription().getSid(), platformEntry);
        platformEntry.attachContext(context);
    }

    protected void addInternalEntry(Map<String, Explorer> internalEntryMap, Explorer internalEntry) {
        internalEntryMap.put(internalEntry.getExplorerId(), internalEntry);
    }

    /**
     * Adds one NetworkExplorer, then one TransportExplorer per external channel of the current
     * PlatformManager. If TransportExplorer.create returns null, that transport gets no explorer
     * and is skipped. Entries are keyed by explorer id, so for a repeated id the last one wins.
     */
    public Map<String, Explorer> getExplorers() {
        Map<String, Explorer> entryMap = new HashMap<>();
        Context context = this.context;
        addInternalEntry(entryMap, new NetworkExplorer(context));
        for (ExternalChannelFactory channel : PlatformManager.peekInstance().getExternalChannels()) {
            Explorer entry = TransportExplorer.create(channel.getTransportId());
            if (entry != null) {
                addInternalEntry(entryMap, entry);
            }
        }
        return entryMap;
    }

    /**
     * Adds the socket factory, built with the platform's socket options, and the UDP factory, then
     * lets addPlatformExternalChannels add more. ConcurrentHashMap rejects null keys and values.
     */
    public Map<String, ExternalChannelFactory> getTransports(GenericAndroidPlatform platform) {
        Map<String, ExternalChannelFactory> channels = new ConcurrentHashMap<>();
        addExternalChannel(channels, new TExternalSocketFactory(context, platform.getSocketOptions()));
        addExternalChannel(channels, new UdpChannelFactory());
        addPlatformExternalChannels(channels);
        return channels;
    }

    /**
     * Adds the local and memory factories before addPlatformInternalChannels.
     */
    public Map<String, InternalChannelFactory> getInternalChannels(GenericAndroidPlatform platform) {
        Map<String, InternalChannelFactory> channels = new ConcurrentHashMap<>();
        addInternalChannel(channels, new LocalChannelFactory());
        Log.info(TAG, "Added memory channel as internal channel");
        addInternalChannel(channels, new MemoryChannelFactory());
        addPlatformInternalChannels(channels);
        return channels;
    }

    /**
     * Creates and initializes a new GenericAndroidPlatform from the stored config on every call,
     * so callers never share an instance.
     */
    public GenericAndroidPlatform getOptions() {
        GenericAndroidPlatform platform = new GenericAndroidPlatform();
        platform.initialize(this.config);
        return platform;
    }
}
