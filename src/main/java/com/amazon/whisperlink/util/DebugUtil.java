package com.amazon.whisperlink.util;

public class DebugUtil {

    private static final String TAG = "DebugUtil";

    /**
     * Logs the current stack trace of the running thread
     *
     * @param msgString: Any contextual string to print before the stack trace
     */
    public static void logStackTrace(String msgString) {
        // The Exception is never thrown. It only captures the current stack, whose top frame is
        // this method.
        Log.debug(TAG, msgString, new Exception());
    }

    /**
     * Logs the current stack trace of the running thread
     *
     * @param sigString: Signature string. Typically the name of the API
     * @param msgString: Any contextual string to print before the stack trace
     */
    public static void logStackTraceWithMessage(String sigString, String msgString) {
        Log.debug(TAG, sigString + ":" + msgString, new Exception());
    }

}
