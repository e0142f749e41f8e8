// Stand-in for the ConnectSDK library (not served): power.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * The library also has powerOn.
 */
public interface PowerControl extends CapabilityMethods {
    void powerOff(ResponseListener<Object> listener);
}
