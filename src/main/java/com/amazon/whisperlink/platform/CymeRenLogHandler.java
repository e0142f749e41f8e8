/*
 * Log handler that GenericAndroidPlatform installs into Log, and whose module map seeds that
 * platform's feature map. The metric and perf hooks do nothing, and getContext returns null.
 */
package com.amazon.whisperlink.platform;

import android.content.Context;

import com.zalsalia.cymeren.util.Log;

import discovery.PlatformFeature;

import java.util.HashMap;
import java.util.Map;

public class CymeRenLogHandler implements Log.LogHandler {
    public static final String LOG_TAG = "CymeRen";
    private final boolean debuggable;

    public CymeRenLogHandler(Context context) {
        boolean z = false;
        // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE, so debuggable records whether the app
        // was built debuggable.
        if ((context.getApplicationInfo().flags & 2) != 0) {
            z = true;
        }
        this.debuggable = z;
    }

    // Messages are only formatted here; nothing is written out.
    @Override
    public void error(String component, String message, Throwable e) {
        String.format("%s - %s", component, message);
    }

    @Override
    public void warn(String component, String message, Throwable e) {
        String.format("%s - %s", component, message);
    }

    @Override
    public void info(String component, String message, Throwable e) {
        String.format("%s - %s", component, message);
    }

    @Override
    public void debug(String component, String message, Throwable e) {
        // Debug messages pass when the app is debuggable or when Log.debugEnabled is set at the
        // time of the call.
        if (this.debuggable || Log.debugEnabled) {
            String.format("%s - %s", component, message);
        }
    }

    @Override
    public Log.LogHandler.Component getContext() {
        return null;
    }

    @Override
    public void recordMetric(Log.LogHandler.Component context, String namespace, Log.LogHandler.Metrics params, double value) {
    }

    @Override
    public void logPerfIndicator(String metadataPath, String operationName, String requestID, Log.LogHandler.PerfIndicator value) {
    }

    public Map<Class<? extends PlatformFeature>, PlatformFeature> getPlatformModules() {
        // Each call returns a new empty map that the caller owns and fills, so nothing is shared
        // between calls.
        return new HashMap();
    }
}
