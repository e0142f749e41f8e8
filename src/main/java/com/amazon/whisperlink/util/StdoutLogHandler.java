/*
 * Implements Log.LogHandler by printing each message to System.out, prefixed with its level and
 * tag. When a throwable is passed, its stack trace goes through printStackTrace to standard error.
 * Perf indicators are printed without the indicator value, metrics are dropped, and no log context
 * is kept.
 */
package com.amazon.whisperlink.util;

/** Logging handler sending error, warnings and debug messages to System.out. */
public class StdoutLogHandler implements Log.LogHandler {
    @Override
    public void error(String tag, String message, Throwable e) {
        // The output has the form "Error: tag:message"; for example, error("Net", "down", null)
        // prints "Error: Net:down". A null throwable skips the trace.
        System.out.println("Error: " + tag + ":" + message);
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void warn(String tag, String message, Throwable e) {
        System.out.println("Warn: " + tag + ":" + message);
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void debug(String tag, String message, Throwable e) {
        System.out.println("Debug: " + tag + ":" + message);
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public Log.LogHandler.LogContext getContext() {
        // No context is kept, so callers always receive null here.
        return null;
    }

    @Override
    public void info2(String tag, String message, Throwable e) {
        System.out.println("Info: " + tag + ":" + message);
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void logPerfIndicator(
            String tag,
            String eventAction,
            String eventValue,
            Log.LogHandler.PerfIndicator indicator) {
        // The indicator argument is not part of the output, only the tag, action and value.
        System.out.println("Perf:" + tag + ":" + eventAction + ":" + eventValue);
    }

    /**
     * Metrics are neither printed nor stored; the body is empty.
     */
    @Override
    public void recordMetric(
            Log.LogHandler.LogContext context,
            String eventName,
            Log.LogHandler.Metrics metricType,
            double value) {}

}
