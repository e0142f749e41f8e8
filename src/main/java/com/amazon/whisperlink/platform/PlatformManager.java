package com.amazon.whisperlink.platform;

import annotation.NonNull;
import annotation.Nullable;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.transport.ChannelFactory;
import com.amazon.whisperlink.transport.ExternalChannelFactory;
import com.amazon.whisperlink.transport.InternalChannelFactory;
import com.amazon.whisperlink.util.ExecutorUtil;
import com.amazon.whisperlink.util.Log;
import com.amazon.whisperlink.util.NetworkStateSnapshot;
import com.amazon.whisperlink.util.StringUtil;
import com.amazon.whisperlink.util.CymeRenUtil;

import events.PlatformEventDispatcher;
import listeners.PlatformListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidParameterException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class is responsible for initializing the appropriate {@link Platform}
 * object.
 */
public class PlatformManager {
    private static final String TAG = "PlatformManager";

    private static final String DEFAULT_IMPL_CLASS = "com.amazon.whisperlink.platform.PlatformInitializerImpl";

    private static final String LOAD_ERROR_MESSAGE = "Could not load default Cymeren SDK Implementation.";

    /**
     * Value the shared start counter holds after the first start. A higher count means other
     * callers also started; a lower one means the last start was released.
     */
    private static final int INITIAL_COUNT = 1;
    /**
     * Cleared on every stop call, even when the counter shows other users still hold the platform.
     */
    private volatile boolean started;

    /**
     * Static, so it counts start and stop calls across all instances. Both change it while holding
     * the instance's lock.
     */
    protected static AtomicInteger startCounter = new AtomicInteger();

    /**
     * Source of most of the underlying Platform-specific implementation. <br/>
     * This object is also available through this class (please refer to
     * {@link #getFeature(Class)} and {@link #getDevice(boolean)}). However, it
     * is possible that {@link #provider} specifies features that are not
     * supported by {@link #platform} (in which case the implementation
     * {@link #provider} will be used for such features).
     */
    protected Platform<? extends PlatformInitializer> platform;

    /**
     * Provides Platform-specific implementation when the
     * {@link com.amazon.whisperlink.platform.Platform} doesn't offer it. <br/>
     */
    private PlatformSettings<? extends Platform<?>> provider;

    protected PlatformEventDispatcher eventHandler = new PlatformEventDispatcher();

    /**
     * Singleton instance of this class.
     */
    protected static PlatformManager instance;

    /**
     * Both are replaced from the settings in setup; these defaults apply only before that.
     */
    protected boolean sleepAllowed = true;
    protected boolean optionEnabled = false;

    /**
     * The internal channels offered on the platform. Resolved from
     * {@link #platform} and {@link #provider}.
     */
    protected Map<String, InternalChannelFactory> internalChannels = new ConcurrentHashMap<String, InternalChannelFactory>();

    /**
     * The external channels offered on the platform. Resolved from
     * {@link #platform} and {@link #provider}.
     */
    protected Map<String, ExternalChannelFactory> externalChannels = new ConcurrentHashMap<String, ExternalChannelFactory>();

    public PlatformManager() {

    }

    /**
     * Initializes the system with the specified implementation. <br/>
     * <b>WARNING:</b> {@link PlatformManager} can be initialized only once; any
     * subsequent attempt to call this method will fail.
     */
    private static synchronized PlatformManager initialize(
            PlatformSettings<? extends Platform<?>> settings)
            throws IllegalArgumentException {
        // Only one manager may exist at a time. InvalidParameterException is an
        // IllegalArgumentException, which matches the documented throws.
        if (instance != null) {
            throw new InvalidParameterException(
                    "Platform already initialized!!");
        }
        PlatformManager toReturn = settings.getStore();
        // The instance is assigned before setup runs, so a later initialize call fails even if
        // setup throws here.
        instance = toReturn;
        instance.setup(settings);
        return toReturn;
    }

    /**
     * Retrieves the running instance of this class.
     */
    public static synchronized PlatformManager getInstance() {
        return peekInstance();
    }

    public static synchronized PlatformManager peekInstance() {
        return instance;
    }

    /**
     * Creates a new default Cymeren Implementation. This
     * {@link PlatformManager} is initialized and returned.
     *
     * @param initializer the object to initialize platform
     * @return A {@link PlatformManager} default implementation
     * @throws IllegalArgumentException if a PlatformManager already exists in this VM.
     */
    public static synchronized PlatformManager createDefault(PlatformInitializer initializer)
            throws IllegalArgumentException {
        PlatformSettings<? extends Platform<?>> impl;
        // The settings class is loaded by reflection and must declare a constructor taking one
        // PlatformInitializer. Each reflective failure is rethrown with the same message, keeping
        // the original exception as its cause.
        try {
            Class<?>[] paramTypes = new Class<?>[1];
            paramTypes[0] = PlatformInitializer.class;
            Class<?> toLoad = Class.forName("com.amazon.whisperlink.platform.r");
            Constructor<?> constructor = toLoad
                    .getDeclaredConstructor(paramTypes);
            impl = (PlatformSettings<? extends Platform<?>>) constructor.newInstance(initializer);
        } catch (InstantiationException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (SecurityException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        }

        // If an instance already exists, initialize throws after the settings object has already
        // been built.
        return initialize(impl);
    }

    /**
     * These provider queries need setup to have run; before that, provider is null and the call
     * throws NullPointerException.
     */
    public boolean isRunning() {
        return provider.isAccountBound();
    }

    public boolean isReady() {
        return provider.isLocalEnabled();
    }

    public boolean isConnected() {
        return provider.isPersistent();
    }

    /**
     * Verifies that the specified feature is supported by the underlying
     * Platform.
     */
    public synchronized <F extends PlatformFeature> boolean supportsFeature(
            Class<F> clazz) {
        // The platform takes precedence, and the provider is consulted only for features the
        // platform lacks. The null checks let this answer false before setup.
        Platform<? extends PlatformInitializer> p = platform;
        if (p != null && p.supportsFeature(clazz)) {
            return true;
        }
        PlatformSettings<? extends Platform<?>> settings = provider;
        return settings != null && settings.hasFeature(clazz);
    }

    /**
     * Verifies if the specified device is supported by the current platform.
     */
    public boolean isSupportedDevice(Device remote) {
        return platform.isDeviceSupported(remote);
    }

    public boolean isDiscoveryEnabled() {
        return provider.isCloudEnabled();
    }

    /**
     * True if the PlatformManager was started PlatformManager#start()
     */
    public boolean isStarted() {
        return started;
    }

    public boolean isSecure() {
        return provider.isDiscoveryEnabled();
    }

    /**
     * Notifies the {@link PlatformManager} that the device name has changed.
     */
    public void onNameChanged() {
        Log.debug(TAG, "Received name Changed - posting to WP Thread");
        // Listeners run on an executor thread, so this returns before they are notified.
        ExecutorUtil.execute(
                "PlatformManager_nameChanged", new Runnable() {
                    @Override
                    public void run() {
                        eventHandler.onNameChanged();
                    }
                });
    }

    /**
     * Notifies the {@link PlatformManager} that a network event has occurred.
     */
    public void onNetworkEvent(NetworkStateSnapshot snapshot) {
        Log.info4(TAG, "onNetworkEvent " + snapshot.toString());
        // Channel factories see the network change before platform listeners do.
        for (ExternalChannelFactory channel : externalChannels.values()) {
            channel.onNetworkEvent(snapshot);
        }
        this.eventHandler.onNetworkEvent(snapshot);
        // A metric is recorded only when the snapshot reports isInet.
        if (snapshot.isInet()) {
            Log.recordMetric(null, null, Log.LogHandler.Metrics.RECORD, 0.0);
        }
    }

    /**
     * Notifies the {@link PlatformManager} that it should refresh network
     * discovery.
     */
    public void onNetworkRefresh() {
        this.eventHandler.onNetworkRefresh();
    }

    /**
     * Unregisters the specified listener. <br/>
     * To register listeners, refer to
     * {@link #registerListener(PlatformListener)}
     */
    public void unregisterListener(PlatformListener listener) {
        this.eventHandler.unregisterListener(listener);
    }

    /**
     * Removes an external channel and stops it.
     *
     * @param id the external channel id.
     */
    public void removeExternalChannel(String id) {
        // The channel is removed from the map before it is stopped, so lookups no longer return it
        // while it shuts down. An unknown id is only logged.
        ChannelFactory channel = externalChannels.remove(id);
        if (channel == null) {
            Log.debug(TAG, "Could not get factory for channel :" + id);
            return;
        }
        Log.debug(TAG, "Stopping channel :" + id + " and removing");
        channel.stop();
    }

    public void onSleep() {
        // The metric is recorded even when sleep is not allowed and listeners are skipped.
        Log.recordMetric(null, null, Log.LogHandler.Metrics.RECORD, 0.0);
        if (!isSleepAllowed()) {
            Log.info4(TAG, "Platform can't go to sleep mode nor wake up, skip");
            return;
        }
        eventHandler.onSleep();
    }

    /**
     * Initializes and starts the calbedor framework.
     *
     * @throws Exception if the framework could not be started.
     */
    public void start() throws Exception {
        Log.info4(TAG, "Starting; waiting on platform.waitForStart().");
        // Waits outside the monitor, so a blocking wait does not hold the lock that stop,
        // getFeature and supportsFeature need.
        this.platform.awaitStart();

        synchronized (this) {
            // Only the first caller, which gets count 1, runs the startup. Each later caller only
            // adds one to the count and needs a matching stop; for example, three starts leave the
            // counter at 3.
            int count = startCounter.incrementAndGet();
            if (count > INITIAL_COUNT) {
                Log.info4(TAG, "Start request ignored; already started, counter=" + count);
                return; // someone has already started the platform.
            }
            Log.info4(TAG, "Starting platform; counter=" + count);
            // Order is platform, internal channels, consumer, then external channels. External
            // channels start only after the consumer is set up for the app id.
            platform.start();

            Log.debug(TAG, "Starting channel factories.");
            for (InternalChannelFactory internal : internalChannels.values()) {
                internal.start();
            }
            Log.debug(TAG, "Start; initializing consumer.");
            initConsumer();
            for (ExternalChannelFactory internal : externalChannels.values()) {
                internal.start();
            }
            // Set only after every component has started, right before listeners hear onStarted.
            started = true;
            this.eventHandler.onStarted();
            Log.info4(TAG, "Started.");
        }
    }

    /**
     * Stops background operations for the framework
     */
    public synchronized void stop() {
        Log.recordMetric(null, null, Log.LogHandler.Metrics.RECORD, 0.0);
        Log.info4(TAG, "Stopping.");
        // Listeners get onStopping and started is cleared on every call, even when the counter
        // shows the platform keeps running.
        this.eventHandler.onStopping();
        started = false;
        int count = startCounter.decrementAndGet();
        Log.info4(TAG, "Stopping platform manager, counter=" + count);

        // After two starts, the first stop leaves 1 and returns here; the second leaves 0 and
        // tears down. A stop without a start undoes its decrement and does nothing.
        if (count >= INITIAL_COUNT) {
            Log.info4(TAG, "Stop aborted; other components are using the platform object; counter=" + count);
            return; // don't actually stop.
        } else if (count < 0) {
            startCounter.incrementAndGet();
            Log.info4(TAG, "Stop request ignored; already stopped.");
            return; // don't actually stop.
        }

        // Teardown runs in reverse of start: external channels, then internal ones, then the
        // platform.
        for (ExternalChannelFactory external : externalChannels.values()) {
            external.stop();
        }
        for (InternalChannelFactory internal : internalChannels.values()) {
            internal.stop();
        }
        // Only if this is the last Application to use Cymeren,
        // we will actually stop.
        platform.stop();
        Log.info4(TAG, "Stopped.");
    }

    public void onWakeup() {
        // As in onSleep, the metric is recorded before the sleep check.
        Log.recordMetric(null, null, Log.LogHandler.Metrics.RECORD, 0.0);
        if (!isSleepAllowed()) {
            Log.info4(TAG, "Platform can't go to sleep mode nor wakeup, skip");
            return;
        }
        eventHandler.onWakeup();
    }

    protected void initConsumer() {
        // Uses the platform's app id, so it must run after setup.
        CymeRenUtil.initConsumer(getAppId());
    }

    /**
     * Notifies the {@link PlatformManager} that the account has changed.
     */
    public void onAccountChanged() {
        Log.debug(TAG, "Received account Changed - posting to WP Thread");
        ExecutorUtil.execute("PlatformManager_acctChanged", new Runnable() {
            @Override
            public void run() {
                eventHandler.onAccountChanged();
            }
        });
    }

    public boolean isSleepAllowed() {
        return sleepAllowed;
    }

    public boolean isOptionEnabled() {
        return optionEnabled;
    }

    /**
     * Notifies the {@link PlatformManager} that the certificate has changed.
     */
    public void onCertificateChanged() {
        Log.debug(TAG, "Received certificate Changed - posting to WP Thread");
        ExecutorUtil.execute("PlatformManager_certChanged", new Runnable() {
            @Override
            public void run() {
                eventHandler.onCertificateChanged();
            }
        });
    }

    /**
     * Registers a new event listener.
     *
     * @param listener the listener to register
     */
    public void registerListener(PlatformListener listener) {
        this.eventHandler.registerListener(listener);
    }

    /**
     * Called once from initialize. The settings' channel maps replace the empty defaults, and
     * sleepAllowed and optionEnabled change only here.
     */
    protected <T extends Platform<?>> void setup(PlatformSettings<T> settings) {
        provider = settings;
        // The provider is reset before its platform object is read and handed to the channel
        // lookups.
        provider.resetPlatform();
        T platform = settings.getOptions();
        this.platform = platform;
        sleepAllowed = settings.isSecure();
        optionEnabled = settings.isEncrypted();
        internalChannels = settings.getInternalChannels(platform);
        externalChannels = settings.getTransports(platform);
    }

    /**
     * Returns the underlying connection channels.
     */
    public Collection<ExternalChannelFactory> getExternalChannels() {
        // Returns a view backed by the map, not a copy.
        return externalChannels.values();
    }

    /**
     * Returns the underlying server channels.
     */
    public Collection<InternalChannelFactory> getInternalChannels() {
        return internalChannels.values();
    }

    /**
     * Gets the Wl appId.
     */
    public String getAppId() {
        return platform.getAppId();
    }

    public String getPlatformName() {
        return provider.getChannelName();
    }

    /**
     * Retrieves the {@link ExternalChannelFactory} with the specified
     * identifier, or null if no such channel exists.
     */
    public ExternalChannelFactory getExternalChannel(
            @Nullable String id) {
        // Null or empty ids return null with a warning and never reach the map.
        if (StringUtil.isNullOrEmpty(id)) {
            Log.warn(TAG, "Input channel id is null, can't query external channel");
            return null;
        }

        ExternalChannelFactory toReturn = null;
        toReturn = externalChannels.get(id);

        return toReturn;
    }

    /**
     * Retrieves the specified {@link PlatformFeature} object. <br/>
     * Note that if the underlying {@link #platform} doesn't support it, and
     * neither does {@link #provider}, then an exception is thrown.
     *
     * @param clazz the {@link Class} object for the {@link PlatformFeature}
     * @return the {@link PlatformFeature} instance
     * @throws FeatureNotFoundException if no instance was found.
     */
    public synchronized <F extends PlatformFeature> F getFeature(
            Class<F> clazz) throws FeatureNotFoundException {
        // Same order as supportsFeature: the platform first, then the provider. Throws
        // FeatureNotFoundException when neither offers the feature.
        Platform<? extends PlatformInitializer> p = platform;
        if (p != null && p.supportsFeature(clazz)) {
            return p.getFeature(clazz);
        }
        PlatformSettings<?> settings = provider;
        if (settings != null && settings.hasFeature(clazz)) {
            return settings.getFeature(clazz);
        }
        throw new FeatureNotFoundException();
    }

    public String getPlatformVersion() {
        return provider.getConnectionPolicy();
    }

    /**
     * Retrieves the internal channel for the specified protocol; the
     * description is not used.
     */
    public InternalChannelFactory getInternalChannel(Description dest,
                                                String protocol) {
        // The destination is ignored. Channels are keyed by protocol, in the same map that
        // getInternalChannelById reads.
        return internalChannels.get(protocol);
    }

    /**
     * Retrieves the internal channel information for the specified identifier.
     */
    @Deprecated
    public InternalChannelFactory getInternalChannelById(
            @Nullable String id) {
        if (StringUtil.isNullOrEmpty(id)) {
            Log.warn(TAG, "Input channel id is null, can't query internal channel");
            return null;
        }

        InternalChannelFactory toReturn = null;
        toReturn = internalChannels.get(id);

        return toReturn;
    }

    @NonNull
    public Device getDevice(boolean cached) {
        return platform.getDevice(cached);
    }

    public String getDeviceId() {
        return platform.getDeviceId();
    }

    public String getUserId() {
        return platform.getUserId();
    }

    public String getDeviceModel() {
        return platform.getDeviceModel();
    }

    public FactoryRegistry getFeatureRegistry() {
        return provider.getConfig();
    }

    public long getTimeoutMillis() {
        // Fixed at five seconds; not taken from the settings.
        return 5000;
    }

    public String getAppName() {
        return platform.getAppName();
    }

    public RemoteSettingsMonitor getSettingsMonitor() {
        return provider.getRemoteSettingsMonitor();
    }
}
