package com.digitalturbine.ignite.authenticator.events;

import android.util.Log;

/**
 * Stand-in for the Ignite SDK's event reporting (the SDK and its analytics service are not served):
 * each event is logged as "EVENT key=value".
 */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(EventName event, String key, String value) {
        Log.i("IgniteEvents", event + " " + key + "=" + value);
    }
}
