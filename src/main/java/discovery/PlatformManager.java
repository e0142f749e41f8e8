/*
 * Holds the platform for the whole process. A single instance is created once from a
 * PlatformProvider, which supplies the app platform, the internal and external channel maps and
 * the sleep flags. startPlatform and stopPlatform are counted through the static startCount, so
 * only the first start and the stop that brings the count back to 0 do real work. Features are
 * looked up in the app platform first and in the provider second. Name, account and certificate
 * changes are posted to the main executor and fanned out through the PlatformEvents listener,
 * while network events also reach each external channel directly.
 */
package discovery;

import com.amazon.whisperlink.platform.PlatformInitializer;
import annotations3.MethodParamMarker;
import annotations3.MethodParamTag;
import app.auth.NetworkStateSnapshot;
import app.auth.StringUtil;
import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;
import app.connection.Description2;
import app.connection.Device2;
import app.transport.BridgeConnector;
import app.transport.BridgeEndpoint;
import app.transport.Transport;
import com.zalsalia.cymeren.platform.FeatureNotFoundException;
import com.zalsalia.cymeren.platform.RemoteSettingsMonitor;
import com.zalsalia.cymeren.util.Log;
import events.PlatformEvents;
import lifecycle.listeners.LifecycleListener;
import util.MessageBuilder;

import java.lang.reflect.InvocationTargetException;
import java.security.InvalidParameterException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PlatformManager {
    public static final String DEFAULT_INITIALIZER_CLASS = "discovery.PlatformInitializerImpl";
    public static final String LOAD_ERROR_MESSAGE = "Could not load default Cymeren SDK Implementation.";
    public static final int SDK_VERSION = 1;
    public static final String TAG = "PlatformManager";
    /**
     * Set once by initialize under the class lock; read through getInstance or peekInstance.
     */
    public static PlatformManager instance;
    /**
     * Static, so it counts starts across all managers, not per instance.
     */
    public static AtomicInteger startCount = new AtomicInteger();
    /**
     * Set by setPlatform from the provider's config and null until then, so the getters that use
     * it require initialize to have run.
     */
    public ServiceController<? extends PlatformInitializer> appPlatform;
    /**
     * These ConcurrentHashMap defaults are replaced by the provider's maps in setPlatform.
     */
    public Map<String, BridgeEndpoint> externalChannels = new ConcurrentHashMap();
    public PlatformEvents listener = new PlatformEvents();
    public Map<String, BridgeConnector> internalChannels = new ConcurrentHashMap();
    public PlatformProvider<? extends ServiceController<?>> platform;
    public boolean sleepEnabled = true;
    /**
     * Volatile so isStarted sees the latest value without taking the lock that start and stop
     * hold.
     */
    public volatile boolean started;
    /**
     * Holds its default until setPlatform copies the provider's flag.
     */
    public boolean wakeupEnabled = false;

    /**
     * Gives the same result as peekInstance: null before initialize, with no lazy creation.
     */
    public static PlatformManager getInstance() {
        PlatformManager peekInstance;
        synchronized (PlatformManager.class) {
            peekInstance = peekInstance();
        }
        return peekInstance;
    }

    public static PlatformManager peekInstance() {
        PlatformManager platformManager;
        synchronized (PlatformManager.class) {
            platformManager = instance;
        }
        return platformManager;
    }

    /**
     * Loads DEFAULT_INITIALIZER_CLASS by name and calls its constructor that takes a
     * PlatformInitializer, so that class must declare one and be a PlatformProvider. Each of the
     * listed reflection and cast failures becomes IllegalArgumentException with
     * LOAD_ERROR_MESSAGE. The class lock covers both loading and initialize.
     */
    public static PlatformManager createDefault(PlatformInitializer platformInitializer) throws IllegalArgumentException {
        PlatformManager initialize;
        synchronized (PlatformManager.class) {
            PlatformProvider platformProvider;
            try {
                platformProvider = (PlatformProvider) Class.forName(DEFAULT_INITIALIZER_CLASS).getDeclaredConstructor(PlatformInitializer.class).newInstance(platformInitializer);
            } catch (InstantiationException e) {
                throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
            } catch (IllegalAccessException e2) {
                throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e2);
            } catch (ClassCastException e3) {
                throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e3);
            } catch (ClassNotFoundException e4) {
                throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e4);
            } catch (SecurityException e5) {
                throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e5);
            } catch (NoSuchMethodException e6) {
                throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e6);
            } catch (InvocationTargetException e7) {
                throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e7);
            }
            initialize = initialize(platformProvider);
        }
        return initialize;
    }

    /**
     * A second call throws InvalidParameterException, a subclass of IllegalArgumentException.
     * instance is assigned before setPlatform, so provider code run during setup that calls
     * peekInstance gets this manager instead of null.
     */
    public static PlatformManager initialize(PlatformProvider<? extends ServiceController<?>> platformProvider) throws IllegalArgumentException {
        PlatformManager platformManager;
        synchronized (PlatformManager.class) {
            if (instance == null) {
                platformManager = platformProvider.createManager();
                instance = platformManager;
                platformManager.setPlatform(platformProvider);
            } else {
                throw new InvalidParameterException("Platform already initialized!!");
            }
        }
        return platformManager;
    }

    public boolean isLocalOnly() {
        return this.platform.isLocalOnly();
    }

    public boolean isEnabled() {
        return this.platform.isEnabled();
    }

    public boolean isAccountLinked() {
        return this.platform.isAccountLinked();
    }

    /**
     * True if either the app platform or the provider has the feature. A side that is still null
     * is skipped, so before initialize this returns false.
     */
    public <T extends PlatformFeature> boolean hasFeature(Class<T> cls) {
        synchronized (this) {
            boolean z = true;
            if (this.appPlatform != null && this.appPlatform.hasService(cls)) {
                return true;
            }
            if (this.platform == null || !this.platform.hasFeature(cls)) {
                z = false;
            }
            return z;
        }
    }

    public boolean isServiceAllowed(Device2 device2) {
        return this.appPlatform.canHandle(device2);
    }

    public boolean isActive() {
        return this.platform.isActive();
    }

    public boolean isStarted() {
        return this.started;
    }

    public boolean isOnline() {
        return this.platform.isOnline();
    }

    /**
     * The listener runs later, in a main-executor task named with this suffix, not on the caller's
     * thread.
     */
    public void onNameChanged() {
        Log.fine2(TAG, "Received name Changed - posting to WP Thread");
        AsyncExecutor.executeOnMainNamed(TAG + "_nameChanged", new Runnable() {
            @Override
            public void run() {
                PlatformManager.this.listener.onNameChanged();
            }
        });
    }

    /**
     * Each external channel gets the snapshot before the listener does; the metric is recorded
     * only when isWifiEth is true.
     */
    public void onNetworkEvent(final NetworkStateSnapshot networkStateSnapshot) {
        Log.info5(TAG, MessageBuilder.begin("onNetworkEvent ").append(networkStateSnapshot.toString()).toString());
        for (BridgeEndpoint bridgeEndpoint : this.externalChannels.values()) {
            bridgeEndpoint.setListener(networkStateSnapshot);
        }
        this.listener.onNetworkEvent(networkStateSnapshot);
        if (networkStateSnapshot.isWifiEth()) {
            Log.recordMetric(null, null, Log.LogHandler.Metrics.RECORD, 0.0d);
        }
    }

    public void onSleep() {
        this.listener.onSleep();
    }

    public void onEvent(LifecycleListener lifecycleEvent) {
        this.listener.dispatch(lifecycleEvent);
    }

    /**
     * The channel is removed before stop is called, so it is gone from the map even if stop
     * throws; an unknown id is logged and ignored.
     */
    public void stopChannel(String str) {
        Transport remove = this.externalChannels.remove(str);
        if (remove == null) {
            Log.fine2(TAG, "Could not get factory for channel :" + str);
            return;
        }
        Log.fine2(TAG, "Stopping channel :" + str + " and removing");
        remove.stop();
    }

    /**
     * The metric is recorded before the check, so it happens even when sleep is disabled.
     */
    public void sleep() {
        Log.recordMetric(null, null, Log.LogHandler.Metrics.RECORD, 0.0d);
        if (!isSleepEnabled()) {
            Log.info5(TAG, "Platform can't go to sleep mode nor wake up, skip");
        } else {
            this.listener.sleep();
        }
    }

    /**
     * reset runs outside the lock and before the counter check, so it happens on every call,
     * including ignored ones. Example: the first call takes the counter from 0 to 1 and starts
     * everything. A second call sees 2, logs and returns, leaving the counter at 2, so two stops
     * are needed.
     */
    public void startPlatform() throws Exception {
        Log.info5(TAG, "Starting; waiting on platform.waitForStart().");
        this.appPlatform.reset();
        synchronized (this) {
            final int incrementAndGet = startCount.incrementAndGet();
            if (incrementAndGet > 1) {
                Log.info5(TAG, "Start request ignored; already started, counter=" + incrementAndGet);
                return;
            }
            Log.info5(TAG, "Starting platform; counter=" + incrementAndGet);
            // Start order is app platform, internal channels, consumer, then external channels;
            // started is set and onStart fired only after all of these return.
            this.appPlatform.start();
            Log.fine2(TAG, "Starting channel factories.");
            for (BridgeConnector bridgeConnector : this.internalChannels.values()) {
                bridgeConnector.start();
            }
            Log.fine2(TAG, "Start; initializing consumer.");
            initConsumer();
            for (BridgeEndpoint bridgeEndpoint : this.externalChannels.values()) {
                bridgeEndpoint.start();
            }
            this.started = true;
            this.listener.onStart();
            Log.info5(TAG, "Started.");
        }
    }

    /**
     * onStop and started = false happen on every call, even while other users keep the platform
     * running. Example: at counter 2 a stop only lowers it to 1. The next stop reaches 0 and stops
     * external channels, then internal ones, then the app platform, which reverses the start
     * order. An unmatched stop is ignored and leaves the counter at 0, so the next start brings it
     * to 1.
     */
    public void stopPlatform() {
        synchronized (this) {
            Log.recordMetric(null, null, Log.LogHandler.Metrics.RECORD, 0.0d);
            Log.info5(TAG, "Stopping.");
            this.listener.onStop();
            this.started = false;
            final int decrementAndGet = startCount.decrementAndGet();
            Log.info5(TAG, "Stopping platform manager, counter=" + decrementAndGet);
            if (decrementAndGet >= 1) {
                Log.info5(TAG, "Stop aborted; other components are using the platform object; counter=" + decrementAndGet);
            } else if (decrementAndGet < 0) {
                startCount.set(0);
                Log.info5(TAG, "Stop request ignored; already stopped.");
            } else {
                for (BridgeEndpoint bridgeEndpoint : this.externalChannels.values()) {
                    bridgeEndpoint.stop();
                }
                for (BridgeConnector bridgeConnector : this.internalChannels.values()) {
                    bridgeConnector.stop();
                }
                this.appPlatform.stop();
                Log.info5(TAG, "Stopped.");
            }
        }
    }

    public void wakeUp() {
        // The metric is recorded before the check, so it happens even when the call is skipped.
        Log.recordMetric(null, null, Log.LogHandler.Metrics.RECORD, 0.0d);
        if (!isSleepEnabled()) {
            Log.info5(TAG, "Platform can't go to sleep mode nor wakeup, skip");
        } else {
            this.listener.wakeUp();
        }
    }

    /**
     * Uses the app platform's id, so setPlatform must have run.
     */
    public void initConsumer() {
        CymeRenUtil.initializeConsumer(getAppId());
    }

    public void onAccountChanged() {
        // Posted to the main executor the same way as onNameChanged.
        Log.fine2(TAG, "Received account Changed - posting to WP Thread");
        AsyncExecutor.executeOnMainNamed(TAG + "_acctChanged", new Runnable() {
            @Override
            public void run() {
                PlatformManager.this.listener.onAccountChanged();
            }
        });
    }

    public boolean isSleepEnabled() {
        return this.sleepEnabled;
    }

    public boolean isWakeupEnabled() {
        return this.wakeupEnabled;
    }

    public void onCertificateChanged() {
        Log.fine2(TAG, "Received certificate Changed - posting to WP Thread");
        AsyncExecutor.executeOnMainNamed(TAG + "_certChanged", new Runnable() {
            @Override
            public void run() {
                PlatformManager.this.listener.onCertificateChanged();
            }
        });
    }

    public void registerEvent(LifecycleListener lifecycleEvent) {
        this.listener.register(lifecycleEvent);
    }

    /**
     * Order matters: init runs before getPlatformConfig, and both channel maps are built from that
     * one config object, which also becomes appPlatform. The provider's maps replace the defaults
     * outright, so channels put in earlier are dropped.
     */
    public <T extends ServiceController<?>> void setPlatform(PlatformProvider<T> platformProvider) {
        this.platform = platformProvider;
        platformProvider.init();
        T t = (T) platformProvider.getPlatformConfig();
        this.appPlatform = t;
        this.sleepEnabled = platformProvider.isSleepEnabled();
        this.wakeupEnabled = platformProvider.isWakeupEnabled();
        this.internalChannels = platformProvider.getInternalChannels(t);
        this.externalChannels = platformProvider.getExternalChannels(t);
    }

    /**
     * A live view of the map's values, not a snapshot.
     */
    public Collection<BridgeEndpoint> getChannels() {
        return this.externalChannels.values();
    }

    public Collection<BridgeConnector> getInternalChannels() {
        return this.internalChannels.values();
    }

    public String getAppId() {
        return this.appPlatform.getAppId();
    }

    public String getPlatformType() {
        return this.platform.getPlatformType();
    }

    /**
     * Null or empty ids return null with a warning and never reach the map; a null key would make
     * ConcurrentHashMap throw.
     */
    public BridgeEndpoint getChannel(@MethodParamTag String str) {
        if (!StringUtil.isNullOrEmpty(str)) {
            return this.externalChannels.get(str);
        }
        Log.warning2(TAG, "Input channel id is null, can't query external channel");
        return null;
    }

    /**
     * The app platform's service wins when both sides have the class; if neither has it,
     * FeatureNotFoundException is thrown.
     */
    public <T extends PlatformFeature> T getFeature(Class<T> cls) throws FeatureNotFoundException {
        synchronized (this) {
            if (this.appPlatform == null || !this.appPlatform.hasService(cls)) {
                if (this.platform == null || !this.platform.hasFeature(cls)) {
                    throw new FeatureNotFoundException();
                }
                return (T) this.platform.getFeature(cls);
            }
            return (T) this.appPlatform.getService(cls);
        }
    }

    public String getConnectionPolicy() {
        return this.platform.getConnectionPolicy();
    }

    @Deprecated
    public BridgeConnector getInternalChannel(@MethodParamTag String str) {
        if (!StringUtil.isNullOrEmpty(str)) {
            return this.internalChannels.get(str);
        }
        Log.warning2(TAG, "Input channel id is null, can't query internal channel");
        return null;
    }

    /**
     * The result depends only on the channel id; the description plays no part.
     */
    public BridgeConnector getInternalChannelFor(Description2 description2, String str) {
        return this.internalChannels.get(str);
    }

    @MethodParamMarker
    public Device2 getAccount(boolean z) {
        return this.appPlatform.getInfo(z);
    }

    public String getDeviceId() {
        return this.appPlatform.getRegion();
    }

    public String getBuildName() {
        return this.appPlatform.getName();
    }

    public FactoryRegistry getOptions() {
        return this.platform.getOptions();
    }

    public String getUserId() {
        return this.appPlatform.getVersion();
    }

    public RemoteSettingsMonitor getRemoteSettingsMonitor() {
        return this.platform.getRemoteSettings();
    }

    /**
     * Fixed at 5000 ms whatever the platform.
     */
    public long getTimeoutMillis() {
        return 5000L;
    }
}
