/*
 * Sends each log call to standard output as "Level: tag:message", and prints a non-null
 * throwable's stack trace (printStackTrace writes to standard error). Performance indicators print
 * only their category, item name and key, and the indicator itself is dropped. Metrics are
 * discarded, and getContext reports no component.
 */
package app.auth;

import com.zalsalia.cymeren.util.Log;

public class ConsoleLogHandler implements Log.LogHandler {

    @Override
    public void error(String tag, String message, Throwable throwable) {
        System.out.println("Error: " + tag + ":" + message);
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void warn(String tag, String message, Throwable throwable) {
        System.out.println("Warn: " + tag + ":" + message);
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }


    @Override
    public Log.LogHandler.Component getContext() {
        // Returns null, so a caller asking this handler for its component gets none.
        return null;
    }

    @Override
    public void debug(String tag, String message, Throwable throwable) {
        System.out.println("Debug: " + tag + ":" + message);
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void info(String tag, String message,
            Throwable throwable) {
        System.out.println("Info: " + tag + ":" + message);
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void logPerfIndicator(String category, String itemName, String key, Log.LogHandler.PerfIndicator indicator) {
        System.out.println("Perf:" + category + ":" + itemName + ":" + key);

    }

    @Override
    public void recordMetric(Log.LogHandler.Component cmp, String clsName, Log.LogHandler.Metrics metricName,
            double metricValue) {

    }

}
