/*
 * Logs a message through Log.c together with a newly created Exception, so the caller's stack
 * trace goes with it.
 */
package app.auth;

import com.zalsalia.cymeren.util.Log;

public class DebugLog {

    public static final String TAG = "DebugUtil";

    public static void logTrace(String msg) {
        Log.c(TAG, msg, new Exception());
    }

    public static void logTraceWithDetail(String msg, String details) {
        msg += ":" + details;
        Log.c(TAG, msg,
                new Exception());
    }

}
