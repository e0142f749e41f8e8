/*
 * Declares a monitor for remote settings. Listeners register by namespace and key and are told
 * each changed value, setSetting writes a value with a listener, and onRemoteSettingsUpdated
 * accepts a JSON string.
 */
package com.zalsalia.cymeren.platform;

import java.util.Set;

public interface RemoteSettingsMonitor {
    /**
     * A JSON object holding one entry, a serviceIds list with one service id.
     */
    public static final String DEFAULT_FILTER_JSON = "{\"serviceIds\": [\"amzn.aiv.messaging\"]}";
    public static final String ONE_PER_REMOTE_DEVICE_KEY = "calbedor.conn_policy_one_per_remote_device";

    public enum Namespace {
        AppLocal,
        DeviceGlobal,
        Default
    }

    public interface SettingChangeListener {
        void onSettingChanged(Namespace namespace, String key, String value);
    }

    void addListener(Namespace namespace, String key, SettingChangeListener settingChangeListener);

    Set<String> getValues(String key);

    void removeListener(Namespace namespace, String key, SettingChangeListener settingChangeListener);

    String setSetting(Namespace namespace, String key, String value, SettingChangeListener settingChangeListener);

    void onRemoteSettingsUpdated(String jsonStr);
}
