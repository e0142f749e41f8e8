/*
 * Null-tolerant string helpers: an emptiness test, a join, and an equality check that treats null
 * and empty strings as the same value.
 */
package com.amazon.whisperlink.util;

public class StringUtil {
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Returns null for a null or empty array or a null separator. For example, join({"a","b"},
     * ",") gives "a,b".
     */
    public static String join(String[] strArr, String str) {
        if (strArr == null || strArr.length == 0 || str == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(strArr[0]);
        for (int i = 1; i < strArr.length; i++) {
            stringBuilder.append(str);
            stringBuilder.append(strArr[i]);
        }
        return stringBuilder.toString();
    }

    public static boolean equalsIgnoreNull(String str, String str2) {
        // Null and empty count as equal, so equalsIgnoreNull(null, "") is true, while
        // equalsIgnoreNull(null, "x") is false.
        if (isNullOrEmpty(str) && isNullOrEmpty(str2)) {
            return true;
        }
        if (isNullOrEmpty(str) || isNullOrEmpty(str2)) {
            return false;
        }
        return str.equals(str2);
    }
}
