package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.platform.authentication.DeviceAuthenticationRecord;

import java.util.Map;

/**
 * Keyed store of device authentication records. GenericAndroidPlatform checks isStarted before
 * calling start.
 */
public interface DeviceAuthenticationStore {
    boolean addRecord(String id, DeviceAuthenticationRecord record);

    Map<String, DeviceAuthenticationRecord> getRecords();

    boolean hasRecord(String id);

    boolean isStarted();

    void start();

    void stop();

    boolean updateRecord(String id, DeviceAuthenticationRecord record);
}
