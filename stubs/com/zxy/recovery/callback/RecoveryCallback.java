package com.zxy.recovery.callback;

/**
 * Stand-in for the Recovery library's crash callback (com.zxy.recovery, not served), with the
 * members the app's callback overrides.
 */
public interface RecoveryCallback {
    /** The stack trace of the crash. */
    void a(String text);

    void throwable(Throwable throwable);

    /** The cause of the crash. */
    void c(String tag);

    void exception(String tag, String title, String msg, int type);
}
