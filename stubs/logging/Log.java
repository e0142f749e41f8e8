package logging;

/**
 * Stand-in for the Ignite SDK's logger (the SDK is not served): format-string logging to
 * android.util.Log.
 */
public final class Log {
    private static final String TAG = "Ignite";

    private Log() {
    }

    public static void info(String format, Object... args) {
        android.util.Log.i(TAG, String.format(format, args));
    }

    public static void error(String format, Object... args) {
        android.util.Log.e(TAG, String.format(format, args));
    }
}
