// Stand-in for the ConnectSDK library (not served): volume and mute.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * The library also sets and reads volume.
 */
public interface VolumeControl extends CapabilityMethods {
    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    void setMute(boolean mute, ResponseListener<Object> listener);
}
