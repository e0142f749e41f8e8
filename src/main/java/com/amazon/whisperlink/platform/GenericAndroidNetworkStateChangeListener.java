/*
 * Network broadcast receiver for GenericAndroidPlatform, which registers it on its own handler
 * thread using the filter built here.
 */
package com.amazon.whisperlink.platform;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.amazon.whisperlink.port.android.listener.NetworkStateChangeListener;

public class GenericAndroidNetworkStateChangeListener extends NetworkStateChangeListener {
    public static final String LISTENER_NAME = "GenericAndroidNetworkStateChangeListener";
    private GenericAndroidPlatform platform;

    public GenericAndroidNetworkStateChangeListener(Context context, Handler handler, GenericAndroidPlatform platform) {
        super(context, handler);
        this.platform = platform;
    }

    @Override
    public IntentFilter createIntentFilter() {
        // A new filter is built on each call and matches two actions, the connectivity change
        // broadcast and a com.amazon.whisperplay intent, so either kind is delivered.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.amazon.whisperplay.intent.mobile");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        return filter;
    }
}
