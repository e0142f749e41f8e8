package app.config.remote;

import android.content.Context;

import app.auth.NetworkStateSnapshot;
import java.util.Objects;

import configapi.ChannelFilter;

import com.zalsalia.cymeren.platform.RemoteSettingsMonitor;
import com.zalsalia.cymeren.util.Log;

import configimpl.ConfigData;
import configimpl.ConfigEditorImpl;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * This is the main interface to interact with the remote configuration library.
 * For initialization, the {@link #initialize(Context, Map, boolean)} method should be used.
 */
public class RemoteConfigurationManager{
    public static final String TAG = "RemoteConfiguration";
    /**
     * A stored value equal to this string makes getValue return null instead of the default.
     */
    public static final String NULL_VALUE = "NULL";

    /**
     * This is the main listener interface for retrieving a remote configuration.
     */
    public interface ConfigurationListener {
        /**
         * Called whenever a new Configuration is available.
         *
         * @param configuration the remote configuration as a String
         */
        void onConfigurationChanged(String configuration);
    }
    /**
     * Identifier passed to ChannelFilter.builder to select the remote configuration.
     */
    public static final String CONFIG_ARN = "arn:aws:remote-config:us-west-2:ACCOUNT_ID:appConfig:CONFIG_ID";

    /**
     * The device ID key to be used when adding custom attributes to any of the configurations
     * registered with the remote configuration framework.
     */
    public static final String DEVICE_ID_KEY = "device_id";

    /**
     * The Calbedor version key to be used when adding custom attributes to any of the configurations
     * registered with the remote configuration framework.
     */
    public static final String WP_VERSION_KEY = "wp_version";

    /**
     * The android version key to be used when adding custom attributes to any of the configurations
     * registered with the remote configuration framework.
     */
    public static final String ANDROID_VERSION_KEY = "android_version";
    public static final String SSO_TYPE_KEY = "sso_type";

    public ConfigurationSyncOperation syncOperation;

    /**
     * Stays null until initialize succeeds; getConfiguration then falls back to "{}".
     */
    public ChannelFilter configManager = null;
    /**
     * Guarded by locking on the list itself. notifyListeners holds the lock while calling out, so
     * a listener must not add or remove listeners from its callback, or iteration throws
     * ConcurrentModificationException.
     */
    public final List<ConfigurationListener> listeners = new LinkedList<ConfigurationListener>();

    public RemoteConfigurationManager() {
    }

    public static RemoteConfigurationManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The instance is created when the holder class is first initialized, which the JVM makes
     * thread-safe.
     */
    public static class SingletonHolder {
        public static final RemoteConfigurationManager INSTANCE = new RemoteConfigurationManager();

        public static RemoteConfigurationManager getInstance(){
            return INSTANCE;
        }
    }

    public void notifyListeners(String msg){
        synchronized (listeners) {
            for (ConfigurationListener l :listeners){
                l.onConfigurationChanged(msg);
            }
        }
    }

    public void removeListener(ConfigurationListener listener){
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
    * Registers the given listener, if any, and returns the current Configuration.
    *
    * @return the Configuration.
    */
    public String getConfiguration(final ConfigurationListener listener) {
        // A listener is registered at most once; null only reads the configuration.
        if (listener != null) {
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }

        // Any failure, including a call before initialize, returns the empty JSON object "{}".
        try {
            final String value = ((ConfigData) configManager.getConfiguration()).json;
            Log.fine2(TAG," getConfiguration(): "+ value);
            return value;
        } catch (Exception e) {
            Log.error(TAG,"Exception obtaining value from remote settings: " + e);
            return "{}";
        }
    }

    /**
     * Returns the configuration value for the given key. If the value is set to
     * {@link #NULL_VALUE}, null is returned. If the configuration is missing, the namespace is not
     * present or an error occurs, the default value is returned.
     */
    public static String getValue(String config, RemoteSettingsMonitor.Namespace ns, String key, String defaultValue) {
        // ns must be non-null; ns.name() runs outside the try and would throw.
        String logValue = "getValue(): ns=" + ns.name() + " key=" + key + " def=" + defaultValue + " val=";
        try {
            if (config == null) {
                Log.fine2(TAG, logValue + "<null config>");
                return defaultValue;
            }

            JSONObject config_json = new JSONObject(config);
            // True both when the namespace is absent and when it is JSON null.
            if (config_json.isNull(ns.name())) {
                Log.fine2(TAG, logValue + "<cannot find>");
                return defaultValue;
            }
            // A missing key or a namespace that is not an object throws here and yields the
            // default.
            String value = config_json.getJSONObject(ns.name()).getString(key);
            Log.fine2(TAG, logValue + value);
            // For {"ns":{"k":"NULL"}}, key k gives null, while a missing key gives the default.
            if (Objects.equals(value, NULL_VALUE)) {
                return null;
            } else {
                return value;
            }
        } catch (Exception e) {
            Log.error(TAG, logValue + "<exception> " + e.getMessage());
            return defaultValue;
        }
    }
    /**
     * Initializes the framework.
     *
     * @param context the Android context
     * @param attributes a map of attributes. Each attribute is a key-value pair.
     * @param autoSchedule true if sync operations should occur at automatically determined intervals.
     *
     */
    public synchronized void initialize(Context context, Map<String, String> attributes, boolean autoSchedule) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        // A second call is a no-op; its attributes and autoSchedule are ignored.
        if (configManager != null) {
            Log.info5(TAG, "RemoteConfigurationManager available");
        } else {
            Log.info5(TAG, "RemoteConfigurationManager unavailable. Requesting createOrGet()");
            // Failures are only logged. If createOrGet succeeded, configManager stays set while
            // syncOperation may remain null, and later calls never retry.
            try {
                JSONObject config_attrs = new JSONObject();
                ChannelFilter.Builder builder = ChannelFilter.builder(context, CONFIG_ARN);
                builder.defaultConfiguration = config_attrs;
                // attributes must be non-null; a null map throws in the loop and leaves
                // syncOperation null.
                configManager = builder.createOrGet();
                // add the attributes.
                for (String key : attributes.keySet()) {
                    ((ConfigEditorImpl) configManager.getAttributes()).addAttribute(key, attributes.get(key));
                }

                Log.fine2(TAG, "configuration attributes: " + ((ConfigEditorImpl) configManager.getAttributes()).toJson().toString());

                // With autoSchedule this may start a sync immediately.
                syncOperation = new ConfigurationSyncOperation(configManager, context, autoSchedule);
            } catch (Exception e) {
                Log.errorWithThrowable(TAG, "Unable to initialize configuration manager: ", e);
            }
        }
    }

    /**
     * Updates the state of the configuration manager.
     *
     * @param stateAttributes {@link NetworkStateSnapshot} containing the current state of device.
     */
    public synchronized void onStateChanged(NetworkStateSnapshot stateAttributes) {
        // State changes before a successful initialize are ignored.
        if (syncOperation != null) {
            syncOperation.onDeviceStateChanged(stateAttributes);
        }
    }
    /**
     * Sets the listener for configuration change callbacks and starts a sync.
     * Requires {@link #initialize(Context, Map, boolean)} to have been called first.
     *
     * @param listener ConfigurationListener to set for configuration change callbacks.
     */
    public void setSyncListener(final ConfigurationListener listener){
        // Throws NullPointerException if initialize has not succeeded.
        syncOperation.setListener(listener);
    }

}
