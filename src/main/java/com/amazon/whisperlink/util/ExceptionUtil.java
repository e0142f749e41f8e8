package com.amazon.whisperlink.util;

public class ExceptionUtil {

    /** Constant to show all lines in stacktrace when printing */
    private static final int UNLIMITED_LINES = Integer.MAX_VALUE;

    /**
     * Appends exception message and trace to the message.
     *
     * @param message : string to append exception related information
     * @param exception : The exception to print and append to the message
     */
    public static String appendExceptionMessage(String message, Throwable exception) {
        // When exception is null, formatStackTrace returns null, so message comes back unchanged.
        String exceptionStackString = formatException(exception);
        if (StringUtil.isNullOrEmpty(exceptionStackString)) {
            return message;
        }
        return message + ":" + exceptionStackString;
    }

    /**
     * Creates entire stack-trace string for exception.
     *
     * @return Entire stack trace string representation
     */
    private static String formatException(Throwable exception) {
        return formatStackTrace(exception, UNLIMITED_LINES);
    }

    /**
     * Formats a stacktrace for exception
     *
     * @param exception : Exception whose trace need to be printed
     * @param linesToPrint : number of lines to print
     * @return : formatted stack trace
     */
    /* package private */ static String formatStackTrace(Throwable exception, int linesToPrint) {
        if (exception == null) {
            return null;
        }

        if (linesToPrint < 0) {
            throw new IllegalArgumentException("Invalid lines to print value:" + linesToPrint);
        }

        StringBuffer buf = new StringBuffer();
        // If the exception has no message, the text "null" is appended.
        buf.append(exception.getMessage());
        StackTraceElement[] traceElements = exception.getStackTrace();

        if (traceElements == null) {
            // Defensive code to handle cases when trace is missing
            return buf.toString();
        }

        int printIndex = 0;
        // Produces output such as "boom a.B.run:42 a.C.main:7". With linesToPrint 0, only the
        // message is kept.
        for (StackTraceElement e : traceElements) {
        	if (printIndex >= linesToPrint) {
        		break;
        	}
        	printIndex++;

            buf.append(' ')
                    .append(e.getClassName())
                    .append('.')
                    .append(e.getMethodName())
                    .append(':')
                    .append(e.getLineNumber());
        }

        return buf.toString();
    }
}
