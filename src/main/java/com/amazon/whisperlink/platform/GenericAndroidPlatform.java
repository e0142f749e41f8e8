/*
 * Configured by setCallback, then run with start and stop; setCallback must come first, since it
 * creates the context, feature map, local device, account handler and config parser the others
 * read. Features live in one map keyed by feature class. start replaces the receiver thread,
 * registers the parsed services and starts the hash provider on a pool thread, and stop undoes the
 * listener, thread and hash steps. getInfo refreshes routes from the transport channels into
 * localDevice and returns a copy made under its lock.
 */
package com.amazon.whisperlink.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import app.auth.AsyncExecutor;
import app.config.remote.RemoteConfigurationManager;
import app.connection.Device2;
import app.connection.DeviceMetadata;
import app.connection.Dictionary2;
import app.connection.Route2;
import app.platform.bridge.ContextProvider;
import app.settings.ConnectionSettings;
import app.transport.BridgeEndpoint;
import com.amazon.whisperlink.port.android.listener.NetworkStateChangeListener;
import com.zalsalia.cymeren.transport.TTransportManager;
import com.zalsalia.cymeren.util.Log;
import device.account.AccountCallback;
import device.account.AccountHandler;
import discovery.PlatformFeature;
import discovery.ServiceController;
import identity.UuidGenerator;
import javax.annotation.concurrent.ThreadSafe;
import obnevan.ObneVanProvider;
import platform.AccountProvider;
import platform.HashFeature;
import platform.PlatformManager;
import session.CymerenConfigParser;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.transport.TTransportException;

/**
 * Android platform. It persists a device UUID, exposes features looked up by class, hosts the
 * services declared in the app's calbedor XML meta-data, and runs the network receiver on
 * its own handler thread between start and stop.
 */
@ThreadSafe
public class GenericAndroidPlatform implements ServiceController<PlatformConfig>, ContextProvider {
    /**
     * Returned by getAppId while no context is set, that is, before setCallback.
     */
    private static final String DEFAULT_APP_ID = "com.amzn.wp.default";
    public static final String DEVICE_TYPE_COMPUTER = "Computer";
    public static final String OS_NAME = "Android";
    public static final String SSO_TYPE = "AOSP";
    private static final String TAG = "GenericAndroidPlatform";
    private static final String UUID_KEY = "uuid";
    /**
     * SharedPreferences file and key under which the device UUID persists; changing either makes
     * the next setupLocalDevice generate a new UUID.
     */
    private static final String UUID_PREFS_NAME = "CymeRenUUIDFile";
    private Context context;
    private ObneVanProvider hashSettings;
    private Handler handler;
    private HandlerThread handlerThread;
    private Device2 localDevice;
    private NetworkStateChangeListener networkListener;
    /**
     * Last configuration string seen from RemoteConfigurationManager; the update listener forwards
     * a new string only when it differs from this one.
     */
    private String remoteConfiguration;
    private Map<Class<? extends PlatformFeature>, PlatformFeature> services;
    private AccountHandler featureManager;
    private CymerenConfigParser serviceManager = null;

    /**
     * Starts a new HandlerThread named TAG; its looper backs the handler that receives network
     * broadcasts.
     */
    private HandlerThread createThread() {
        this.handlerThread = new HandlerThread(TAG);
        this.handlerThread.start();
        return this.handlerThread;
    }

    private Handler createHandler() {
        // createThread already stores the thread in handlerThread, so this assignment stores the
        // same object, which stopThread later quits.
        this.handlerThread = createThread();
        this.handler = new Handler(this.handlerThread.getLooper());
        return this.handler;
    }

    /**
     * Returns false without throwing when either argument is null or Android refuses the
     * unregister, for example an IllegalArgumentException for a receiver that was never
     * registered.
     */
    private boolean unregisterReceiver(Context context2, BroadcastReceiver br) {
        if (context2 == null || br == null) {
            Log.debug(TAG, "Fail to deregister receiver due to invalid input, context=" + context2 + ", receiver=" + br);
            return false;
        }
        try {
            context2.unregisterReceiver(br);
        } catch (Exception e) {
            Log.warning(TAG, "Could not deregister receiver", e);
            return false;
        }
        return true;
    }

    private class ConfigurationUpdateListener implements RemoteConfigurationManager.ConfigurationListener {
        private ConfigurationUpdateListener() {
        }

        @Override
        public void onConfigurationChanged(String s) {
            Log.info(GenericAndroidPlatform.TAG, "onConfigurationUpdated().");
            // Null and repeated strings are dropped: with "a" stored, a callback with "a" does
            // nothing, while one with "b" stores "b" and passes it to the remote settings monitor.
            if (s != null && !s.equals(GenericAndroidPlatform.this.remoteConfiguration)) {
                GenericAndroidPlatform.this.remoteConfiguration = s;
                PlatformManager.peekInstance().getRemoteSettingsMonitor().onRemoteSettingsUpdated(GenericAndroidPlatform.this.remoteConfiguration);
            }
        }
    }

    /**
     * Sends device info to RemoteConfigurationManager and keeps the configuration returned by
     * getConfiguration as the baseline that the update listener compares against.
     */
    private void initRemoteConfiguration() {
        Map<String, String> deviceInfo = new HashMap<>();
        deviceInfo.put("sso_type", SSO_TYPE);
        // getName reads localDevice, so setupLocalDevice must have run before this.
        deviceInfo.put("device_id", getName());
        deviceInfo.put("android_version", Build.VERSION.RELEASE);
        deviceInfo.put("wp_version", "2.6.260013.00");
        RemoteConfigurationManager.getInstance().initialize(this.context, deviceInfo, true);
        Log.debug(TAG, "initRemoteConfiguration().");
        // The listener is passed in with this read so that later changes arrive through
        // onConfigurationChanged.
        this.remoteConfiguration = RemoteConfigurationManager.getInstance().getConfiguration(new ConfigurationUpdateListener());
    }

    private void stopThread() {
        // quit stops the looper and interrupt wakes a blocked thread; clearing the field makes a
        // second call do nothing.
        if (this.handlerThread != null) {
            this.handlerThread.quit();
            this.handlerThread.interrupt();
            this.handlerThread = null;
        }
    }

    private void setupServices(CymeRenLogHandler logHandler) {
        // The log handler is installed before anything else logs, and its module map, a fresh
        // empty HashMap, becomes the feature map itself.
        Log.setHandler(logHandler);
        this.services = logHandler.getPlatformModules();
        // getProvider reads hashSettings on each call, so it yields null until setCallback assigns
        // the ObneVanProvider a few steps later.
        this.services.put(HashFeature.class, new HashFeature() {
            @Override
            public ObneVanProvider getProvider() {
                return GenericAndroidPlatform.this.hashSettings;
            }
        });
    }

    private void registerNetworkListener(Handler handler) {
        Log.debug(TAG, "Seting up network state change listener, listner=" + this.networkListener);
        // A non-null listener means one is already registered, so the call does nothing; start
        // tears the old one down first to force a new registration.
        if (this.networkListener == null) {
            this.networkListener = new GenericAndroidNetworkStateChangeListener(this.context, handler, this);
            try {
                Log.info(TAG, "Registering network state change listener, listener=" + this.networkListener);
                // Broadcasts are delivered on the given handler's thread instead of the main
                // thread, and the null permission means senders need no permission.
                this.context.registerReceiver(this.networkListener, this.networkListener.createIntentFilter(), null, handler);
            } catch (Exception e) {
                // Resetting the field means tearDownNetworkListener won't unregister a receiver
                // that was never registered, and a later start can try again.
                this.networkListener = null;
                throw new RuntimeException("Starting NetworkStateChangeListener failed", e);
            }
        }
    }

    // Reuses the persisted device UUID, generating and storing one on first run.
    private void setupLocalDevice() {
        boolean isNew = false;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = getContext().getSharedPreferences(UUID_PREFS_NAME, 0);
        String uuid = prefs.getString(UUID_KEY, null);
        if (uuid == null) {
            uuid = UuidGenerator.generate(this.context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(UUID_KEY, uuid);
            // commit writes synchronously, so the new UUID is stored before the device object is
            // built.
            editor.commit();
            isNew = true;
        }
        Log.info(TAG, "setupLocalDevice() UUID=" + uuid + " isNew=" + isNew);
        this.localDevice = new Device2("", uuid, 0);
        // Routes start empty and are filled by updateRoutes on each getInfo call.
        this.localDevice.setRoutes(new HashMap());
        DeviceMetadata exInfo = new DeviceMetadata();
        exInfo.setDeviceClass(DEVICE_TYPE_COMPUTER);
        exInfo.setManufacturer(Build.MANUFACTURER);
        exInfo.setModel(Build.MODEL);
        exInfo.setOsMajorVersion(Build.VERSION.RELEASE);
        exInfo.setOsMinorVersion(Build.VERSION.INCREMENTAL);
        exInfo.setCapabilities(new Dictionary2());
        // The version is written through the capabilities field that the previous line filled, so
        // these two lines must stay in this order.
        exInfo.capabilities.setVersion((short) 1);
        this.localDevice.setExtendedInfo(exInfo);
    }

    private void tearDownNetworkListener() {
        Log.info(TAG, "Tearing down network state change listener, listner=" + this.networkListener);
        // The field is cleared even if unregistering fails, so registerNetworkListener will build
        // a fresh listener next time.
        if (this.networkListener != null) {
            unregisterReceiver(this.context, this.networkListener);
            this.networkListener = null;
        }
    }

    @Override
    public boolean canHandle(Device2 deviceToRun) {
        // True only for a non-null device whose non-null uuid equals the local UUID; a null or
        // different uuid is refused. localDevice must already exist.
        return (deviceToRun == null || deviceToRun.uuid == null || !deviceToRun.uuid.equals(this.localDevice.uuid)) ? false : true;
    }

    @Override
    public String getRegion() {
        return this.localDevice.friendlyName;
    }

    public ConnectionSettings createConnectionSettings() {
        // Each call returns a new settings object whose getTimeout is the fixed value 10800000.
        return new ConnectionSettings() {
            @Override
            public int getTimeout() {
                return 10800000;
            }
        };
    }

    @Override
    public void setCallback(PlatformConfig config) {
        this.context = config.context;
        // Logging and the feature map are set up first, so every later step can log and register
        // features.
        setupServices(new CymeRenLogHandler(this.context));
        Log.info(TAG, "Initializing.");
        setupLocalDevice();
        // One feature object is registered under two feature keys.
        this.featureManager = new AccountHandler(this.context, this.localDevice);
        this.services.put(AccountCallback.class, this.featureManager);
        this.services.put(AccountProvider.class, this.featureManager);
        this.services.put(ContextProvider.class, this);
        // The preferences store is started here; start restarts it only if isStarted reports it
        // stopped.
        this.featureManager.getPreferences().start();
        this.hashSettings = new ObneVanProvider(this.context);
        // The parser exists before parsing, so start always has one to read, even when parsing
        // below is skipped or fails.
        this.serviceManager = new CymerenConfigParser(this.context, new DefaultServiceFactory());
        try {
            PackageManager manager = this.context.getPackageManager();
            // Flag 128 is PackageManager.GET_META_DATA; without it, metaData would not be filled.
            ApplicationInfo ai = manager.getApplicationInfo(this.context.getPackageName(), 128);
            // The "calbedor" meta-data entry holds the resource id of the services XML.
            if (ai.metaData == null || !ai.metaData.containsKey("calbedor")) {
                Log.info(TAG, "No Calbedor XML, will not be hosting any services");
            } else {
                XmlResourceParser parser = manager.getResourcesForApplication(ai).getXml(ai.metaData.getInt("calbedor"));
                this.serviceManager.parse(parser, ai.packageName);
                Log.debug(TAG, "Found " + this.serviceManager.services.size() + " services, and " + this.serviceManager.descriptions.size() + " dial services in " + ai.packageName + " xml");
            }
        } catch (Exception e) {
            // Any failure, such as a missing package or a bad XML file, is only logged, and the
            // platform keeps whatever the parser holds.
            Log.error(TAG, "Error parsing Application XML file. No services will be hosted", e);
        }
        Log.info(TAG, "Initialized.");
    }

    @Override
    public <F extends PlatformFeature> F getService(Class<F> klass) {
        // Unchecked cast: the entry must be of the requested type, and a missing key returns null.
        return (F) this.services.get(klass);
    }

    @Override
    public <F extends PlatformFeature> boolean hasService(Class<F> klass) {
        return this.services.containsKey(klass);
    }

    public void updateRoutes() {
        BridgeEndpoint[] channels = TTransportManager.getInstance().getAllChannels();
        if (channels == null || channels.length == 0) {
            Log.warning(TAG, "No external channel is available");
            return;
        }
        // Each available channel's local route is stored under the channel name, replacing any
        // earlier one. Routes are never removed here, and channels that throw or return null keep
        // their old entry.
        for (BridgeEndpoint channelInUse : channels) {
            if (channelInUse.isAvailable()) {
                try {
                    Route2 route = channelInUse.getLocalDevice();
                    if (route != null) {
                        this.localDevice.putToRoutes(channelInUse.getName(), route);
                    }
                } catch (TTransportException e) {
                    Log.error(TAG, "Couldn't add route for channel: " + channelInUse.getName() + ". Reason :" + e.getMessage());
                }
            }
        }
    }

    @Override
    public String getName() {
        return this.localDevice.uuid;
    }

    @Override
    public String getAppId() {
        if (this.context != null) {
            return this.context.getPackageName();
        }
        return DEFAULT_APP_ID;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Device2 getInfo(boolean startIfNeeded) {
        Device2 deviceCopy;
        // The lock stops two callers from updating routes at the same time and lets the copy see a
        // complete route map; startIfNeeded is not read.
        synchronized (this.localDevice) {
            updateRoutes();
            deviceCopy = new Device2(this.localDevice);
        }
        return deviceCopy;
    }

    public String getAppName() {
        // Returns the remote configuration string, which is null until initRemoteConfiguration or
        // the update listener has set it.
        return this.remoteConfiguration;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public void start() {
        Log.debug(TAG, "Starting.");
        AccountProvider feature = getService(AccountProvider.class);
        // Preferences are restarted only if stop turned them off, so a start right after
        // setCallback does not start them twice.
        if (!feature.getPreferences().isStarted()) {
            feature.getPreferences().start();
        }
        // Any earlier listener and thread are removed before new ones are made, so calling start
        // twice leaves a single receiver and a single handler thread.
        if (this.context != null) {
            tearDownNetworkListener();
            stopThread();
            this.handler = createHandler();
            registerNetworkListener(this.handler);
        }
        CymerenConfigParser cymerenConfigParser = this.serviceManager;
        // Hands over the services and dial descriptions parsed from the XML; both may be empty
        // when no XML was found.
        PlatformManager.getInstance().getRegistrar().addServices(cymerenConfigParser.services, cymerenConfigParser.descriptions);
        // The hash provider starts on a pool thread, so start returns before it is running.
        AsyncExecutor.executeInPoolNamed("GenericAndroidPlatform_hashStart", new Runnable() {
            @Override
            public void run() {
                GenericAndroidPlatform.this.hashSettings.start();
            }
        });
        Log.debug(TAG, "Started.");
    }

    @Override
    public void stop() {
        // Reads AccountProvider from the feature map, so setCallback must have run before stop.
        getService(AccountProvider.class).getPreferences().stop();
        Log.debug(TAG, "Stopping.");
        if (this.context != null) {
            tearDownNetworkListener();
            stopThread();
        }
        // As in start, the hash provider is stopped on a pool thread and may still be stopping
        // when stop returns.
        AsyncExecutor.executeInPoolNamed("GenericAndroidPlatform_hashStop", new Runnable() {
            @Override
            public void run() {
                GenericAndroidPlatform.this.hashSettings.stop();
            }
        });
        Log.debug(TAG, "Stopped.");
    }
}
