package app.auth;

/**
 * A simple facility to pull out stack trace from an exception for logging.
 */
public class ExceptionUtil {

    public static final int MAX_LINES = Integer.MAX_VALUE;

    /**
     * Append exception stack trace after original message.
     *
     * @param msg
     *            Original message before appending the exception stack trace.
     * @param t
     *            Exception to append.
     * @return Original message if exception is <code>null</code>, otherwise the
     *         original message followed by a ":" and the stack trace of the
     *         exception.
     */
    public static String appendExceptionMessage(String msg, Throwable t) {
        // Returns msg unchanged only when t is null. For any other t the result is non-empty,
        // because a null message still prints as "null".
        final String format = formatException(t);
        if (StringUtil.isNullOrEmpty(format)) {
            return msg;
        }
        return msg + ":" + format;
    }

    /**
     * Format the current exception object as a string: its message followed by
     * the stack frames as class.method:line, separated by spaces.
     *
     * @param t
     *            An exception object
     * @return The string representation of the current exception.
     */
    public static String formatException(Throwable t) {
        // No frame limit. An example result is "boom Foo.bar:12 Main.main:3".
        return formatStackTrace(t, Integer.MAX_VALUE);
    }

    /**
     * Extract stack trace from an exception.
     *
     * @param t
     *            Exception to extract stack trace from.
     * @param lines
     *            Max number of lines to include
     * @return String containing stack trace frames separated by
     *         spaces.
     */
    public static String formatStackTrace(Throwable t, int lines) {
        if (t == null) {
            return null;
        }
        // A limit of 0 yields the message alone, and a negative limit throws.
        if (lines < 0) {
            throw new IllegalArgumentException("Invalid lines to print value:" + lines);
        }
        StringBuffer buf = new StringBuffer();
        // A null message is appended as the text "null".
        buf.append(t.getMessage());
        StackTraceElement[] stack = t.getStackTrace();
        if (stack != null) {
            int i = 0;
            for (StackTraceElement e : stack) {
                if (i >= lines) {
                    break;
                }
                ++i;
                buf.append(' ');
                buf.append(e.getClassName());
                buf.append('.');
                buf.append(e.getMethodName());
                buf.append(':');
                // StackTraceElement reports a negative number when the line is unknown.
                buf.append(e.getLineNumber());
            }
        }
        return buf.toString();
    }
}
