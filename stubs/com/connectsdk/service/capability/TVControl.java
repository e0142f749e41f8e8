// Stand-in for the ConnectSDK library (not served): channel keys.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * The library also sets and lists channels.
 */
public interface TVControl extends CapabilityMethods {
    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);
}
