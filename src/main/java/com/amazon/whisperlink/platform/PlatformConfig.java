/*
 * Carries the Android context that GenericAndroidPlatform.setCallback reads, plus an optional
 * start and stop listener, all as public mutable fields.
 */
package com.amazon.whisperlink.platform;

import android.content.Context;

public class PlatformConfig implements PlatformInitializer {
    public StateListener listener;

    public Context context;

    public interface StateListener {
        void onStart();

        void onStop();
    }

    public PlatformConfig(Context context) {
        this.context = context;
    }
}
