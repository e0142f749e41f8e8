/*
 * Routes logging, metric and perf calls through one replaceable LogHandler held in a static
 * volatile field, and holds the string constants callers pass as tags and metric names. Each
 * forwarding method checks that handler for null first, so installing null through setHandler
 * silently drops all output. The default handler turns tag, message and any stack trace into one
 * string for java.util.logging and ignores metric and perf records. recordPerf adds a second gate,
 * perfLogsDisabled, which starts true, so enablePerfLogs must run before any perf record reaches a
 * handler. The short-named methods at the end only forward to these methods.
 */
package com.zalsalia.cymeren.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

public class Log {
  public static final String CORE_START_FAILURE      = "CORE_START_FAILURE";
  public static final String CORE_START_TIME         = "CORE_START_TIME";

  public static final String CORE_STOP_SELF_KILLED   = "CORE_STOP_SELF_KILLED";
  public static final String CORE_STOP_SELF_CHECKED  = "CORE_STOP_SELF_CHECKED";

  public static final String DEVICE_FROM_CONNECTION_MULTIPLE_ROUTES          = "DEVICE_FROM_CONNECTION_MULTIPLE_ROUTES";
  public static final String DEVICE_FROM_CONNECTION_NO_ROUTES                = "DEVICE_FROM_CONNECTION_NO_ROUTES";
  public static final String DEVICE_FROM_CONNECTION_NO_UUID                  = "DEVICE_FROM_CONNECTION_NO_UUID";
  public static final String DEVICE_FROM_CONNECTION_NULL                     = "DEVICE_FROM_CONNECTION_NULL";
  public static final String DEVICE_OUTPUT_NULL                              = "DEVICE_OUTPUT_NULL";

  public static final String DPDISCOVERY_GETDEVICES_ATTEMPT  = "DPDISCOVERY_GETDEVICES_ATTEMPT";
  public static final String DPDISCOVERY_GETDEVICES_SUCCESS  = "DPDISCOVERY_GETDEVICES_SUCCESS";
  public static final String DPDISCOVERY_GETDEVICES_FAILURE  = "DPDISCOVERY_GETDEVICES_FAILURE";

  public static final String DPDISCOVERY_REGISTRATION_ATTEMPT  = "DPDISCOVERY_REGISTRATION_ATTEMPT";
  public static final String DPDISCOVERY_REGISTRATION_SUCCESS  = "DPDISCOVERY_REGISTRATION_SUCCESS";
  public static final String DPDISCOVERY_REGISTRATION_FAILURE  = "DPDISCOVERY_REGISTRATION_FAILURE";

  public static final String DPDISCOVERY_UPDATE_ATTEMPT         = "DPDISCOVERY_UPDATE_ATTEMPT";
  public static final String DPDISCOVERY_UPDATE_SUCCESS         = "DPDISCOVERY_UPDATE_SUCCESS";
  public static final String DPDISCOVERY_UPDATE_FAILURE         = "DPDISCOVERY_UPDATE_FAILURE";
  public static final String DPDISCOVERY_UPDATE_STATUS_TIME            = "DPDISCOVERY_UPDATE_STATUS_TIME";

  public static final String DPDISCOVERY_COMMUNICATION_FAILURE  = "DPDISCOVERY_COMMUNICATION_FAILURE";

  public static final String INET_DISCOVERY_                 = "INET_DISCOVERY_";
  public static final String INET_EXPLORERS_                 = "INET_EXPLORERS_";

  public static final String JMDNS_START_FAILURE             = "JMDNS_START_FAILURE";
  public static final String JMDNS_STOP_FAILURE              = "JMDNS_STOP_FAILURE";

  public static final String DIAL_LAUNCH_APP_COUNT_          = "DIAL_LAUNCH_APP_COUNT_";
  public static final String DIAL_STOP_APP_COUNT_            = "DIAL_STOP_APP_COUNT_";

  public static final String MALFORMED_ANNOUNCEMENT_FORMAT   = "MALFORMED_ANNOUNCEMENT_FORMAT";
  public static final String MALFORMED_DEVICE_SERVICES       = "MALFORMED_DEVICE_SERVICES";

  public volatile static boolean debugEnabled = false;
  /**
   * Starts true, so recordPerf discards every call until enablePerfLogs sets it false; volatile
   * lets that change be seen by other threads that never take the Log.class lock.
   */
  public volatile static boolean perfLogsDisabled = true;

  public static final String PERF_LOGGING_TAG = "Perf Logging";
  public static final String WPLOG = "WPLOG";

  /**
   * The first two parts are joined with no separator because the prefix constants carry their own
   * trailing underscore, e.g. String.format(FORMAT_S_S_S, CONNECTION_ATTEMPTS_PREFIX, "wifi",
   * "ok") gives "CONNECTION_ATTEMPTS_wifi_ok".
   */
  public static final String FORMAT_S_S_S = "%s%s_%s";

  //Below Format specifier is used when the second argument is an int.
  public static final String FORMAT_S_D_S_S = "%s%d_%s_%s";

  //Format Specifier with four string arguments
  public static final String FORMAT_S_S_S_S = "%s%s_%s_%s";

  public static final String SERVICE_LAUNCH_TIME_PREFIX = "SERVICE_LAUNCH_TIME_";
  public static final String SERVICE_LAUNCH_TIMED_OUT_PREFIX = "SERVICE_LAUNCH_TIMED_OUT_";
  public static final String SERVICE_NOT_PRESENT = "SERVICE_NOT_PRESENT";
  public static final String CALLBACK_NOT_PRESENT = "CALLBACK_NOT_PRESENT";

  public static final String CONNECTION_ATTEMPTS_PREFIX = "CONNECTION_ATTEMPTS_";
  public static final String CONNECTION_FAILURE_PREFIX = "CONNECTION_FAILURE_";
  public static final String CONNECTION_SUCCESS_PREFIX = "CONNECTION_SUCCESS_";
  public static final String CONNECTION_SETUP_TIME_PREFIX = "CONNECTION_SETUP_TIME_";

  // Default handler writes to java.util.logging under the "CymeRen" logger.
  public volatile static LogHandler handler = new LogHandler() {

    // With a throwable, the tag, " - ", the message and a newline go straight into the
    // StringWriter, and the stack trace follows through the PrintWriter over the same buffer, so
    // the trace always comes after that header line; the flush runs before toString so everything
    // printed is in the result. Without one the result is just tag + " - " + message, e.g. "WPLOG
    // - x".
    private String formatMessage(String tag, String message, Throwable t) {
      String fullMessage;
      if (t != null) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        stringWriter.write(tag);
        stringWriter.write(" - ");
        stringWriter.write(message);
        stringWriter.write("\n");
        t.printStackTrace(printWriter);
        printWriter.flush();
        fullMessage = stringWriter.toString();
      } else {
        fullMessage = tag + " - " + message;
      }
      return fullMessage;
    }

    // Logs at SEVERE, the level errorWithThrowable reaches. In this handler warn logs at WARNING, debug
    // at FINE and info at INFO.
    @Override
    public void error(String tag, String message, Throwable t) {
      // The named logger is looked up on every call. With the default java.util.logging
      // configuration, FINE records from debug are not published; only INFO and above are.
      Logger.getLogger("CymeRen").severe(formatMessage(tag, message, t));
    }

    @Override
    public void warn(String tag, String message, Throwable t) {
      // Uses the same formatMessage as error, so a stack trace is appended the same way at this
      // level.
      Logger.getLogger("CymeRen").warning(formatMessage(tag, message, t));
    }

    @Override
    public void debug(String tag, String message, Throwable t) {
      Logger.getLogger("CymeRen").fine(formatMessage(tag, message, t));
    }

    // Returning null here means currentComponent and createMetricsComponent give null while this
    // default handler is installed.
    @Override
    public Component getContext() {
      return null;
    }

    @Override
    public void info(String tag, String message, Throwable t) {
      Logger.getLogger("CymeRen").info(formatMessage(tag, message, t));
    }

    // Metrics and perf records are discarded unless setHandler installs a handler whose recordMetric and
    // logPerfIndicator do something.
    @Override
    public void recordMetric(Component component, String metricName, Metrics metricType, double data) {
      //No Op
    }

    @Override
    public void logPerfIndicator(String cut, String tag, String value1, PerfIndicator value2) {
      //No Op
    }
  };

  /**
   * Every forwarding method in Log ends in one of these calls; an implementation decides where
   * each level goes and whether metric and perf records are kept. Calls arrive on whatever thread
   * is logging, since Log takes no lock around them.
   */
  public interface LogHandler {
    public void error(String tag, String message, Throwable e);
    public void warn(String tag, String message, Throwable e);
    public void debug(String tag, String message, Throwable e);
    public Component getContext();
    public void info(String tag, String message, Throwable e);
    public void recordMetric(Component component, String metricName, Metrics metricType, double data);
    public void logPerfIndicator(String cut, String tag, String value1, PerfIndicator value2);

    /**
     * Passed unchanged from recordMetric to the handler; Log itself gives these values no meaning.
     */
    enum Metrics {
      COUNTER,
      START_TIMER,
      STOP_TIMER,
      REMOVE_TIMER,
      ADD_TIMER,
      RECORD
    }

    /**
     * Empty marker type; in this file the only source of one is getContext.
     */
    interface Component {}

    enum PerfIndicator {
      START("START"),
      END("END");

      public final String text;

      PerfIndicator(String text) {
        this.text = text;
      }

      /**
       * Returns text, so START prints as "START", the same as its constant name.
       */
      @Override
      public String toString() {
        return text;
      }
    }
  }

  /**
   * Null both when no handler is installed and when the handler has no context, as with the
   * default.
   */
  public static LogHandler.Component currentComponent() {
    return handler != null ? handler.getContext() : null;
  }

  public static void fine(String tag, String message) {
    fineWithThrowable(tag, message, null);
  }

  /**
   * Debug-level calls, with or without a throwable, end here and reach the handler's debug method;
   * a null handler drops them.
   */
  public static void fineWithThrowable(String tag, String message, Throwable t) {
    if (handler != null) {
      handler.debug(tag, message, t);
    }
  }

  public static void error(String tag, String message) {
    errorWithThrowable(tag, message, null);
  }

  /**
   * Error-level calls end here; the default handler logs them at SEVERE.
   */
  public static void errorWithThrowable(String tag, String message, Throwable t) {
    if (handler != null) {
      handler.error(tag, message, t);
    }
  }

  public static void info(String tag, String message) {
    infoWithThrowable(tag, message, null);
  }

  /**
   * Info-level calls end here; setHandler and the toggles log through this path too.
   */
  public static void infoWithThrowable(String tag, String message, Throwable t) {
    if (handler != null) {
      handler.info(tag, message, t);
    }
  }

  /**
   * The name test runs before the handler check, so an excluded name is dropped whatever handler
   * is installed; null is tested before length, so a null name is dropped rather than throwing.
   */
  public static void recordMetric(LogHandler.Component cut, String metricName, LogHandler.Metrics metricType, double data) {
    // Unnamed metrics and those containing "amzn.reg" are not recorded
    if (metricName != null && metricName.length() != 0 && !metricName.contains("amzn.reg")) {
      if(handler != null) {
        handler.recordMetric(cut, metricName, metricType, data);
      }
    }
  }

  /**
   * Perf output needs both gates open: enablePerfLogs to clear perfLogsDisabled, and a handler
   * from setHandler whose logPerfIndicator does something, since the default discards it.
   */
  public static void recordPerf(String cut, String functionName, String message, LogHandler.PerfIndicator perfIndicator) {
    if(perfLogsDisabled) {
      return;
    }
    if(handler != null) {
      handler.logPerfIndicator(cut, functionName, message, perfIndicator);
    }
  }

  /**
   * The swap happens before the info call, so the announcement goes to the new handler, not the
   * old one; with newHandler null nothing is logged. The previous handler is returned so a caller
   * can put it back.
   */
  public static LogHandler setHandler(LogHandler newHandler) {
    LogHandler oldHandler = handler;
    handler = newHandler;
    Log.info(WPLOG, "New log handler set is :" + newHandler);
    return oldHandler;
  }

  /**
   * The message is logged before the flag changes, inside the same lock the other three toggles
   * take.
   */
  public static void disableDebugLogs() {
    synchronized  (Log.class) {
      Log.info(WPLOG, "Turning off debug logs");
      debugEnabled = false;
    }
  }

  /**
   * Unlike the other three toggles, this one logs no message.
   */
  public static void disablePerfLogs() {
    synchronized (Log.class) {

      perfLogsDisabled = true;
    }
  }

  public static void enableDebugLogs() {
    synchronized  (Log.class) {
      Log.info(WPLOG, "Turning on debug logs");
      debugEnabled = true;
    }
  }

  /**
   * The message goes through info, which perfLogsDisabled never gates, so it is logged whatever
   * the flag held.
   */
  public static void enablePerfLogs() {
    synchronized (Log.class) {
      Log.info(WPLOG, "Turning on the perf logs.");
      perfLogsDisabled = false;
    }
  }

  public static void warning(String tag, String message) {
    warningWithThrowable(tag, message, null);
  }

  /**
   * Warning-level calls end here; the default handler logs them at WARNING.
   */
  public static void warningWithThrowable(String tag, String message, Throwable t) {
    if (handler != null) {
      handler.warn(tag, message, t);
    }
  }

  public static final String PLATFORM_START_FAILURE_PREFIX = "PLATFORM_START_FAILURE_";

  public static final String PLATFORM_START_TIME_PREFIX = "PLATFORM_START_TIME_";

  public static final String ONE_PER_REMOTE_DEVICE_PREFIX = "ONE_PER_REMOTE_DEVICE_";

  public static final String ACTIVITY_VIEW_PLAY_PREFIX =  "ACTIVITY_VIEW_PLAY_";

  public static final String ACTIVITY_VIEW_PAUSE_PREFIX =  "ACTIVITY_VIEW_PAUSE_";

  public static final String ACTIVITY_VIEW_NEXT_PREFIX =  "ACTIVITY_VIEW_NEXT_";

  public static final String ACTIVITY_VIEW_PREVIOUS_PREFIX =  "ACTIVITY_VIEW_PREVIOUS_";

  public static final String ACTIVITY_VIEW_SECOND_SCREEN_PREFIX =  "ACTIVITY_VIEW_SECOND_SCREEN_";

  @Deprecated
  public static final String ACTIVITY_VIEW_ACTIVITIES_PREFIX =  "ACTIVITY_VIEW_ACTIVITIES_";

  public static final String REGISTRATION_FAILURE = "REGISTRATION_FAILURE";

  public static final String AUTH2_AUTH_FAIL_COUNT                = "AUTH2_AUTH_FAIL_COUNT";
  public static final String AUTH2_CACHED_ITEM_TIMEOUT            = "AUTH2_CACHED_ITEM_TIMEOUT";
  public static final String AUTH2_DEVICE_CACHE_HIT_COUNT         = "AUTH2_DEVICE_CACHE_HIT_COUNT";
  public static final String AUTH2_DEVICE_CACHE_MISS_COUNT        = "AUTH2_DEVICE_CACHE_MISS_COUNT";
  public static final String AUTH2_FORCED_UPDATE_COUNT           = "AUTH2_FORCED_UPDATE_COUNT";

  public static final String ROUTER_ACCEPT_PREFIX = "ROUTER_ACCEPT_";

  public static final String ROUTER_TTE_ERROR_CODE_PREFIX = "ROUTER_TTE_ERROR_CODE_";

  public static final String ROUTER_WPTE_ERROR_CODE_PREFIX = "ROUTER_WPTE_ERROR_CODE_";

  public static final String RSM_REQUEST_TIMED_OUT = "RSM_REQUEST_TIMED_OUT";

  public static final String RSM_SETTINGS_CACHE_BUSY = "RSM_SETTINGS_CACHE_BUSY";

  public static final String RSM_SETTINGS_CACHE_EXCEPTION = "RSM_SETTINGS_CACHE_EXCEPTION";

  public static final String CLIENT_WPTE_ERROR_CODE_PREFIX = "CLIENT_WPTE_ERROR_CODE_";

  public static final Object CLIENT_TWPOCTRANSPORT_ERROR_PREFIX = "CLIENT_TWPOCTRANSPORT_ERROR_";

  public static final String SERVER_CONNECTION_SETUP_TIME_PREFIX = "SERVER_CONNECTION_SETUP_TIME_";

  public static final String SERVER_METHOD_CALL_PROCESSING_TIME_PREFIX = "SERVER_METHOD_CALL_PROCESSING_TIME_";

  public static final String SERVER_START_FAILURE_PREFIX = "SERVER_START_FAILURE_";

  public static final String CLOUD_ANNOUNCEMENT_FAILURE = "CLOUD_ANNOUNCEMENT_FAILURE";

  public static final String TOKEN_VALIDATION_RESULT_PREFIX = "TOKEN_VALIDATION_RESULT_";
  public static final String CONNECTION_FAIL_OVER_PREFIX = "CONNECTION_FAIL_OVER_";
  public static final String CYMEREN_MAIN_THREAD_TASK_TIME_TO_RUN_PREFIX = "CYMEREN_MAIN_THREAD_TASK_TIME_TO_RUN_";
  public static final String CYMEREN_THREADPOOL_TASK_TIME_TO_RUN_PREFIX = "CYMEREN_THREADPOOL_TASK_TIME_TO_RUN_";

  // The names the callers use for the calls above.
  public static void b(String tag, String message) { fine(tag, message); }
  /**
   * fine2, debug and verbose reach the handler's debug method, so under the default handler they
   * log at FINE and are not published by the default java.util.logging setup.
   */
  public static void fine2(String tag, String message) { fine(tag, message); }
  public static void debug(String tag, String message) { fine(tag, message); }
  public static void verbose(String tag, String message) { fine(tag, message); }
  public static void c(String tag, String message, Throwable t) { fineWithThrowable(tag, message, t); }
  /**
   * f and info5 go to info; o, warning2, p and the three-argument warning go to the warning path.
   */
  public static void f(String tag, String message) { info(tag, message); }
  public static void info5(String tag, String message) { info(tag, message); }
  public static void o(String tag, String message) { warning(tag, message); }
  public static void warning2(String tag, String message) { warning(tag, message); }
  public static void p(String tag, String message, Throwable t) { warningWithThrowable(tag, message, t); }
  /**
   * d, e, error3 and the three-argument error all end in errorWithThrowable, with a null throwable
   * for d.
   */
  public static void d(String tag, String message) { error(tag, message); }
  public static void e(String tag, String message, Throwable t) { errorWithThrowable(tag, message, t); }
  public static void error3(String tag, String message, Throwable t) { errorWithThrowable(tag, message, t); }
  public static void error(String tag, String message, Throwable t) { errorWithThrowable(tag, message, t); }
  public static void warning(String tag, String message, Throwable t) { warningWithThrowable(tag, message, t); }
  /**
   * h and metric keep the name filter of recordMetric, and i and perf stay behind
   * perfLogsDisabled, since each only forwards.
   */
  public static void h(LogHandler.Component cut, String metricName, LogHandler.Metrics metricType, double data) { recordMetric(cut, metricName, metricType, data); }
  public static void metric(LogHandler.Component cut, String metricName, LogHandler.Metrics metricType, double data) { recordMetric(cut, metricName, metricType, data); }
  public static void i(String cut, String functionName, String message, LogHandler.PerfIndicator perfIndicator) { recordPerf(cut, functionName, message, perfIndicator); }
  public static void perf(String cut, String functionName, String message, LogHandler.PerfIndicator perfIndicator) { recordPerf(cut, functionName, message, perfIndicator); }
  /**
   * Gives the handler's context, which is null under the default handler.
   */
  public static LogHandler.Component createMetricsComponent() { return currentComponent(); }
}
