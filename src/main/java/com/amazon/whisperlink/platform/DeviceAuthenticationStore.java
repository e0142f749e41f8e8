/*
 * Store of DeviceAuthenticationRecord2 entries keyed by id, with a start and stop lifecycle and
 * boolean results from insert, replace and delete.
 */
package com.amazon.whisperlink.platform;

import deviceauth.DeviceAuthenticationRecord2;

import java.util.Map;

public interface DeviceAuthenticationStore {
    boolean insertRecord(String id, DeviceAuthenticationRecord2 record);

    Map<String, DeviceAuthenticationRecord2> getAllEntries();

    boolean deleteRecord(String id);

    boolean isStarted();

    void start();

    void stop();

    boolean replaceRecord(String id, DeviceAuthenticationRecord2 record);
}
