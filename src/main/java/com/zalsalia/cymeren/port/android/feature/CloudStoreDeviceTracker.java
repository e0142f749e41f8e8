/*
 * Declares a device-tracking contract with no behaviour of its own: a Future that signals
 * readiness, submission of Boolean-returning tasks, string lookups by device id, registration and
 * removal of devices, a bulk update from DeviceInfo records, and a plain key-value read.
 */
package com.zalsalia.cymeren.port.android.feature;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public interface CloudStoreDeviceTracker {

    /**
     * 设备信息接口
     */
    interface DeviceInfo {
        String EMPTY = "";

        String getName();
        String getAddress();
        String getType();
        String getVersion();
    }

    /**
     * 设备状态枚举
     */
    enum DeviceStatus {
        ONLINE,
        OFFLINE,
        IDLE
    }

    /**
     * Callers can block on get() of the returned Future until it completes with a Boolean.
     */
    Future<Boolean> initFuture();

    void submitTask(Callable<Boolean> task);

    String buildKey(String deviceId, boolean flag);

    String findDeviceName(String deviceId, boolean flag);

    void registerDevice(String deviceId, String name, String address, String type);

    void removeDevice(String deviceId);

    String getDeviceId();

    String getDeviceAddress(String deviceId);

    String fetchDeviceInfo(String deviceId);

    void updateDevices(List<CloudStoreDeviceTracker.DeviceInfo> devices);

    String getStoredValue(String key);
}
