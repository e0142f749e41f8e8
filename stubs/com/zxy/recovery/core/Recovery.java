/*
 * Reports a crash to the callback, then either reopens mainPage in a fresh task or hands the crash
 * to the handler that was installed before. Unlike the Recovery library, which can show its own
 * recovery page or restore the activity stack or the top activity according to the silent mode,
 * this stub does neither, and it reads silentMode and recoverStack only for the debug log.
 */
package com.zxy.recovery.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zxy.recovery.callback.RecoveryCallback;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stand-in for the Recovery library (com.zxy.recovery, not served): installs an uncaught-exception
 * handler that reports the crash to the callback and, when enabled, reopens the main page.
 * Written from the app's calls.
 */
public final class Recovery {
    private static final String TAG = "Recovery";
    private static final Recovery INSTANCE = new Recovery();

    public enum SilentMode { RESTART, RECOVER_ACTIVITY_STACK, RECOVER_TOP_ACTIVITY }

    private boolean debug;
    private boolean recoverInBackground;
    private boolean recoverStack;
    private boolean recoverEnabled;
    private boolean silent;
    private SilentMode silentMode = SilentMode.RECOVER_ACTIVITY_STACK;
    private Class<? extends Activity> mainPage;
    private RecoveryCallback callback;
    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    private Recovery() {
    }

    public static Recovery getInstance() {
        return INSTANCE;
    }

    public Recovery debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Recovery recoverInBackground(boolean recoverInBackground) {
        this.recoverInBackground = recoverInBackground;
        return this;
    }

    public Recovery recoverStack(boolean recoverStack) {
        this.recoverStack = recoverStack;
        return this;
    }

    public Recovery mainPage(Class<? extends Activity> mainPage) {
        this.mainPage = mainPage;
        return this;
    }

    public Recovery recoverEnabled(boolean recoverEnabled) {
        this.recoverEnabled = recoverEnabled;
        return this;
    }

    public Recovery callback(RecoveryCallback callback) {
        this.callback = callback;
        return this;
    }

    public Recovery silent(boolean silent, SilentMode mode) {
        this.silent = silent;
        this.silentMode = mode;
        return this;
    }

    /** Installs the handler once; later calls only refresh the settings. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current instanceof Handler) {
            return;
        }
        previous = current;
        Thread.setDefaultUncaughtExceptionHandler(new Handler());
    }

    private final class Handler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable error) {
            report(error);
            if (recoverEnabled && mainPage != null && (!recoverInBackground || silent)) {
                Intent intent = new Intent(context, mainPage)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            } else if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        }
    }

    private void report(Throwable error) {
        if (debug) {
            Log.e(TAG, "crash, mode " + silentMode + ", stack " + recoverStack, error);
        }
        if (callback == null) {
            return;
        }
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        Throwable cause = error;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        StackTraceElement top = cause.getStackTrace().length > 0 ? cause.getStackTrace()[0] : null;
        callback.a(trace.toString());
        callback.c(String.valueOf(cause.getMessage()));
        callback.exception(cause.getClass().getName(),
                top == null ? "" : top.getClassName(),
                top == null ? "" : top.getMethodName(),
                top == null ? -1 : top.getLineNumber());
        callback.throwable(error);
    }
}
