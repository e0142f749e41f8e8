// Stand-in for the ConnectSDK library (not served): media playback keys.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * The library's interface also seeks and reports position, duration and play state.
 */
public interface MediaControl extends CapabilityMethods {
    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    void next(ResponseListener<Object> listener);

    void previous(ResponseListener<Object> listener);
}
