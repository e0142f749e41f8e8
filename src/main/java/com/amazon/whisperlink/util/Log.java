package com.amazon.whisperlink.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

/**
 * Static logging facade. Each call goes to the current LogHandler and does nothing while the
 * handler is null.
 */
public class Log {

    /**
     * Tag for messages about logging setup itself.
     */
    private static final String LOG_TAG = "WPLOG";
    public static final Object CLIENT_TWPOCTRANSPORT_ERROR_ = "CLIENT_TWPOCTRANSPORT_ERROR_";

    /*Logging tags for various events*/
    public static final String CORE_START_FAILURE ="CORE_START_FAILURE";
    public static final String CORE_STOP_SELF_CHECKED ="CORE_STOP_SELF_CHECKED";
    public static final String CORE_STOP_SELF_KILLED ="CORE_STOP_SELF_KILLED";
    public static final String PLATFORM_START_FAILURE_ = "PLATFORM_START_FAILURE_";
    public static final String JMDNS_START_FAILURE ="JMDNS_START_FAILURE";
    public static final String JMDNS_STOP_FAILURE ="JMDNS_STOP_FAILURE";
    public static final String MALFORMED_ANNOUNCEMENT_FORMAT ="MALFORMED_ANNOUNCEMENT_FORMAT";
    public static final String MALFORMED_DEVICE_SERVICES ="MALFORMED_DEVICE_SERVICES";
    public static final String REGISTRATION_FAILURE ="REGISTRATION_FAILURE";
    public static final String CLOUD_ANNOUNCEMENT_FAILURE ="CLOUD_ANNOUNCEMENT_FAILURE";
    public static final String DEVICE_OUTPUT_NULL ="DEVICE_OUTPUT_NULL";
    public static final String DPDISCOVERY_COMMUNICATION_FAILURE ="DPDISCOVERY_COMMUNICATION_FAILURE";
    public static final String DPDISCOVERY_UPDATE_ATTEMPT ="DPDISCOVERY_UPDATE_ATTEMPT";
    public static final String DPDISCOVERY_UPDATE_SUCCESS ="DPDISCOVERY_UPDATE_SUCCESS";
    public static final String DPDISCOVERY_UPDATE_FAILURE ="DPDISCOVERY_UPDATE_FAILURE";
    public static final String DPDISCOVERY_REGISTRATION_ATTEMPT ="DPDISCOVERY_REGISTRATION_ATTEMPT";
    public static final String DPDISCOVERY_REGISTRATION_SUCCESS ="DPDISCOVERY_REGISTRATION_SUCCESS";
    public static final String DPDISCOVERY_REGISTRATION_FAILURE ="DPDISCOVERY_REGISTRATION_FAILURE";
    public static final String DPDISCOVERY_GETDEVICES_ATTEMPT ="DPDISCOVERY_GETDEVICES_ATTEMPT";
    public static final String DPDISCOVERY_GETDEVICES_SUCCESS ="DPDISCOVERY_GETDEVICES_SUCCESS";
    public static final String DPDISCOVERY_GETDEVICES_FAILURE ="DPDISCOVERY_GETDEVICES_FAILURE";
    public static final String RSM_REQUEST_TIMED_OUT ="RSM_REQUEST_TIMED_OUT";
    public static final String RSM_SETTINGS_CACHE_BUSY ="RSM_SETTINGS_CACHE_BUSY";
    public static final String RSM_SETTINGS_CACHE_EXCEPTION ="RSM_SETTINGS_CACHE_EXCEPTION";
    public static final String DEVICE_FROM_CONNECTION_NULL ="DEVICE_FROM_CONNECTION_NULL";
    public static final String DEVICE_FROM_CONNECTION_NO_UUID ="DEVICE_FROM_CONNECTION_NO_UUID";
    public static final String DEVICE_FROM_CONNECTION_NO_ROUTES ="DEVICE_FROM_CONNECTION_NO_ROUTES";
    public static final String DEVICE_FROM_CONNECTION_MULTIPLE_ROUTES ="DEVICE_FROM_CONNECTION_MULTIPLE_ROUTES";

    /*Perf logging tags*/
    public static final String CONNECTION_SETUP_TIME_ = "CONNECTION_SETUP_TIME_";
    public static final String PERF_LOGGING = "Perf Logging";
    public static final String DPDISCOVERY_UPDATE_STATUS_TIME = "DPDISCOVERY_UPDATE_STATUS_TIME";
    public static final String SERVER_CONNECTION_SETUP_TIME_ = "SERVER_CONNECTION_SETUP_TIME_";
    public static final String ACTIVITY_VIEW_PLAY_ = "ACTIVITY_VIEW_PLAY_";
    public static final String SERVER_METHOD_CALL_PROCESSING_TIME_ = "SERVER_METHOD_CALL_PROCESSING_TIME_";
    public static final String ACTIVITY_VIEW_PAUSE_ = "ACTIVITY_VIEW_PAUSE_";
    public static final String CORE_START_TIME = "CORE_START_TIME";
    public static final String ACTIVITY_VIEW_PREVIOUS_ = "ACTIVITY_VIEW_PREVIOUS_";
    public static final String PLATFORM_START_TIME_ = "PLATFORM_START_TIME_";
    public static final String ACTIVITY_VIEW_NEXT_ = "ACTIVITY_VIEW_NEXT_";
    public static final String SERVICE_LAUNCH_TIME_ = "SERVICE_LAUNCH_TIME_";
    public static final String ACTIVITY_VIEW_SECOND_SCREEN_ = "ACTIVITY_VIEW_SECOND_SCREEN_";
    public static final String CYMEREN_MAIN_THREAD_TASK_TIME_TO_RUN_ = "CYMEREN_MAIN_THREAD_TASK_TIME_TO_RUN_";
    @Deprecated
    public static final String ACTIVITY_VIEW_ACTIVITIES_ = "ACTIVITY_VIEW_ACTIVITIES_";
    public static final String CYMEREN_THREADPOOL_TASK_TIME_TO_RUN_ = "CYMEREN_THREADPOOL_TASK_TIME_TO_RUN_";
    public static final String CONNECTION_ATTEMPTS_ = "CONNECTION_ATTEMPTS_";
    public static final String INET_DISCOVERY_ = "INET_DISCOVERY_";
    public static final String CONNECTION_SUCCESS_ = "CONNECTION_SUCCESS_";
    public static final String INET_EXPLORERS_ = "INET_EXPLORERS_";
    public static final String CONNECTION_FAILURE_ = "CONNECTION_FAILURE_";
    public static final String AUTH2_DEVICE_CACHE_MISS_COUNT = "AUTH2_DEVICE_CACHE_MISS_COUNT";
    public static final String CONNECTION_FAIL_OVER_ = "CONNECTION_FAIL_OVER_";
    public static final String AUTH2_DEVICE_CACHE_HIT_COUNT = "AUTH2_DEVICE_CACHE_HIT_COUNT";
    public static final String CLIENT_WPTE_ERROR_CODE_ = "CLIENT_WPTE_ERROR_CODE_";
    public static final String AUTH2_FORCED_UPDATE_COUNT = "AUTH2_FORCED_UPDATE_COUNT";
    public static final String AUTH2_CACHED_ITEM_TIMEOUT = "AUTH2_CACHED_ITEM_TIMEOUT";
    public static final String SERVICE_LAUNCH_TIMED_OUT_ = "SERVICE_LAUNCH_TIMED_OUT_";
    public static final String AUTH2_AUTH_FAIL_COUNT = "AUTH2_AUTH_FAIL_COUNT";
    public static final String ROUTER_ACCEPT_ = "ROUTER_ACCEPT_";
    public static final String DIAL_LAUNCH_APP_COUNT_ = "DIAL_LAUNCH_APP_COUNT_";
    public static final String ROUTER_TTE_ERROR_CODE_ = "ROUTER_TTE_ERROR_CODE_";
    public static final String DIAL_STOP_APP_COUNT_ = "DIAL_STOP_APP_COUNT_";
    public static final String SERVICE_NOT_PRESENT = "SERVICE_NOT_PRESENT";
    /**
     * For example, ("CONNECTION_ATTEMPTS_", 3, "a", "b") gives "CONNECTION_ATTEMPTS_3_a_b". The
     * second argument must be an integer type, or format throws.
     */
    public static final String PERF_KEY_FORMAT_D = "%s%d_%s_%s";
    public static final String CALLBACK_NOT_PRESENT = "CALLBACK_NOT_PRESENT";
    /**
     * Same shape with a string second field. ("SERVICE_LAUNCH_TIME_", "x", "a", "b") gives
     * "SERVICE_LAUNCH_TIME_x_a_b".
     */
    public static final String PERF_KEY_FORMAT_S = "%s%s_%s_%s";
    public static final String ROUTER_WPTE_ERROR_CODE_ = "ROUTER_WPTE_ERROR_CODE_";
    /**
     * Three fields only. ("ROUTER_ACCEPT_", "x", "a") gives "ROUTER_ACCEPT_x_a".
     */
    public static final String PERF_KEY_FORMAT_SHORT = "%s%s_%s";
    public static final String SERVER_START_FAILURE_ = "SERVER_START_FAILURE_";
    public static final String ONE_PER_REMOTE_DEVICE_ = "ONE_PER_REMOTE_DEVICE_";
    public static final String TOKEN_VALIDATION_RESULT_ = "TOKEN_VALIDATION_RESULT_";


    /**
     * The default handler writes to the java.util.logging logger "CymeRen". It has no context
     * and drops perf indicators and metrics. volatile, so a handler set on one thread is seen by
     * logging calls on others.
     */
    private static volatile LogHandler handler = new LogHandler() {
        @Override
        public void error(String tag, String message, Throwable t) {
            // Levels map as error to SEVERE, warn to WARNING, info2 to INFO and debug to FINE.
            Logger.getLogger("CymeRen").severe(formatMessage(tag, message, t));
        }

        @Override
        public void warn(String tag, String message, Throwable t) {
            Logger.getLogger("CymeRen").warning(formatMessage(tag, message, t));
        }

        @Override
        public void debug(String tag, String message, Throwable t) {
            // FINE is below the default INFO level of java.util.logging, so debug output appears
            // only once the logger level is lowered.
            Logger.getLogger("CymeRen").fine(formatMessage(tag, message, t));
        }

        @Override
        public LogContext getContext() {
            return null;
        }

        @Override
        public void logPerfIndicator(String tag, String message, String startOrEnd, PerfIndicator perfIndicator) {
        }

        @Override
        public void info2(String tag, String message, Throwable t) {
            Logger.getLogger("CymeRen").info(formatMessage(tag, message, t));
        }

        @Override
        public void recordMetric(LogContext context, String eventName, Metrics metric, double value) {
        }

        // For example, tag "T" and message "m" with no throwable give "T - m". With a throwable,
        // the stack trace follows on the next line.
        private String formatMessage(String tag, String message, Throwable t) {
            if (t != null) {
                // The header is written straight to sw and the trace through pw. pw is flushed
                // before sw is read, so the trace is included.
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                sw.write(tag);
                sw.write(" - ");
                sw.write(message);
                sw.write("\n");
                t.printStackTrace(pw);
                pw.flush();
                return sw.toString();
            } else {
                return tag + " - " + message;
            }
        }
    };

    public static volatile boolean debugEnabled;

    // Perf logs are disabled by default
    private static volatile boolean perfLogsDisabled = true;

    // Don't instantiate
    private Log() {
    }


    /**
     * @return current log context
     */
    public static LogHandler.LogContext getLogContext() {
        // Null both without a handler and with the default handler, so recordMetric callers must
        // accept a null context.
        if (handler != null) {
            return handler.getContext();
        }
        return null;
    }

    /**
     * Log a message that is useful for debugging at the {@code FINE} level.
     *
     * @param tag     used to identify source of message.
     * @param message is the message to be logged.
     */
    public static void debug(String tag, String message) {
        debug(tag, message, null);
    }

    /**
     * Log a message that is useful for debugging at the {@code FINE} level.
     *
     * @param tag     used to identify source of message.
     * @param message is the message to be logged.
     * @param e       is an exception to be logged.
     */
    public static void debug(String tag, String message, Throwable e) {
        if (handler != null) {
            handler.debug(tag, message, e);
        }
    }

    /**
     * Log a message that is useful for debugging at the {@code SEVERE} level.
     *
     * @param tag     used to identify source of message.
     * @param message is the message to be logged.
     */
    public static void error(String tag, String message) {
        error(tag, message, null);
    }

    /**
     * Log a message that is useful for debugging at the {@code SEVERE} level.
     *
     * @param tag     used to identify source of message.
     * @param message is the message to be logged.
     * @param e       is an exception to be logged.
     */
    public static void error(String tag, String message, Throwable e) {
        if (handler != null) {
            handler.error(tag, message, e);
        }
    }

    /**
     * Log a message that is useful for information at the {@code INFO} level.
     *
     * @param tag     used to identify source of message.
     * @param message is the message to be logged.
     */
    public static void info4(String tag, String message) {
        // The INFO path runs info4 to info3 to the handler's info2. All three carry the same
        // level.
        info3(tag, message, null);
    }

    /**
     * Log a message that is useful for information at the {@code INFO} level.
     *
     * @param tag     used to identify source of message.
     * @param message is the message to be logged.
     * @param e       is an exception to be logged.
     */
    public static void info3(String tag, String message, Throwable e) {
        if (handler != null) {
            handler.info2(tag, message, e);
        }
    }

    /**
     * Record a metric. Empty keys and keys containing "amzn.reg" are skipped.
     *
     * @param context log context passed to the handler
     * @param key     used to identify the metric
     * @param metric  is the type of event metric we are capturing, like a timer or counter
     * @param value   value for the key
     */
    public static void recordMetric(LogHandler.LogContext context, String key, LogHandler.Metrics metric, double value) {
        // A null key is dropped too, before the handler sees it.
        if (key == null || key.length() == 0 || key.contains("amzn.reg")) {
            return;
        }
        if (handler != null) {
            handler.recordMetric(context, key, metric, value);
        }
    }

    /**
     * A method to log the time taken for various events. Does nothing while perf logs are disabled.
     *
     * @param tag           used to identify source of message.
     * @param message       log message
     * @param perfTimerId   label that distinguishes an event from another
     * @param perfIndicator marks the start or the end of an event
     */

    public static void logPerf(String tag, String message, String perfTimerId,
                               LogHandler.PerfIndicator perfIndicator) {
        // Checked before the handler, so a disabled perf log costs one volatile read.
        if (perfLogsDisabled) {
            return;
        }
        if (handler != null) {
            handler.logPerfIndicator(tag, message, perfTimerId, perfIndicator);
        }
    }

    /**
     * Replace the current {@link LogHandler} with the given {@code newHandler}.
     *
     * @param newHandler is the new {@code LogHandler}.
     * @return previous {@code LogHandler}.
     */
    public static LogHandler setLogHandler(LogHandler newHandler) {
        // The previous handler is returned so a caller can restore it. Passing null silences every
        // method here.
        LogHandler oldHandler = handler;
        handler = newHandler;
        // Logged after the swap, so this message goes through the new handler.
        Log.info4(LOG_TAG, "New log handler set is :" + handler);
        return oldHandler;
    }

    /**
     * synchronized only orders the toggles against each other. Readers rely on the fields being
     * volatile.
     */
    public static synchronized void disableDebugLogs() {
        Log.info4(LOG_TAG, "Turning off debug logs");
        debugEnabled = false;
    }

    /**
     * Unlike the other toggles, this one logs nothing.
     */
    public static synchronized void disablePerfLogs() {
        perfLogsDisabled = true;

    }


    public static synchronized void enableDebugLogs() {
        Log.info4(LOG_TAG, "Turning on debug logs");
        debugEnabled = true;
    }

    public static synchronized void enablePerfLogs() {
        // Logged before enabling, at INFO, so it is written whether or not perf logs were on.
        Log.info4(LOG_TAG, "Turning on the perf logs.");
        perfLogsDisabled = false;
    }

    /**
     * Log a message at the {@code WARNING} level.
     *
     * @param tag     used to identify source of message.
     * @param message is the message to be logged.
     */
    public static void warn(String tag, String message) {
        warn(tag, message, null);
    }

    /**
     * Log a message at the {@code WARNING} level.
     *
     * @param tag     used to identify source of message.
     * @param message is the message to be logged.
     * @param e       is an exception to be logged.
     */
    public static void warn(String tag, String message, Throwable e) {
        if (handler != null) {
            handler.warn(tag, message, e);
        }
    }

    /**
     * Receives log messages, perf indicators and metrics.
     */
    public interface LogHandler {

        /**
         * toString gives "START" or "END", the same text as the constant names.
         */
        public enum PerfIndicator {
            START("START"),
            END("END");

            private final String text;

            private PerfIndicator(final String text) {
                this.text = text;
            }

            @Override
            public String toString() {
                return text;
            }
        }

        /**
         * Kinds of metric events.
         */
        public enum Metrics {
            COUNTER,
            START_TIMER,
            STOP_TIMER,
            REMOVE_TIMER,
            ADD_TIMER,
            RECORD
        }

        /**
         * Log context returned by a handler and passed along with metrics.
         */
        public interface LogContext {

        }

        /**
         * A method that implements the logging frameworks process to log
         * {@code DEBUG} messages.
         *
         * @param tag used to identify source of message.
         * @param message is the message to be logged.
         * @param e is an exception to be logged.
         */
        public void debug(String tag, String message, Throwable e);

        /**
         * Returns the current log context
         */
        public LogContext getContext();

        /**
         * A method that implements the logging frameworks process to log
         * {@code ERROR} messages.
         * @param tag used to identify source of message.
         * @param message is the message to be logged.
         * @param e is an exception to be logged.
         */
        public void error(String tag, String message, Throwable e);

        /**
         * A method that implements the logging frameworks process to log
         * {@code INFO} messages.
         * @param tag used to identify source of message.
         * @param message is the message to be logged.
         * @param e is an exception to be logged.
         */
        public void info2(String tag, String message, Throwable e);

        /**
         * A method that implements the logging framework's process to log
         * perf logging pertaining to various events
         */
        public void logPerfIndicator(String tag, String message, String perfTimerId, PerfIndicator perfIndicator);

        /**
         * A method to record a metric event
         */
        public void recordMetric(LogContext context, String eventName, Metrics metric, double value);

        /**
         * A method that implements the logging framework's process to log
         * {@code WARNING} messages.
         *
         * @param tag     used to identify source of message.
         * @param message is the message to be logged.
         * @param e       is an exception to be logged.
         */
        public void warn(String tag, String message, Throwable e);
    }

}
