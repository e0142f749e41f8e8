/*
 * Builds and parses a colon-separated URI that describes a local inet route, with SSID, MAC, IPv4
 * and unsecure and secure port fields. toUri escapes colons and backslashes in the free-text
 * values. fromUri and getSsid walk the text as alternating key and value tokens using readToken,
 * which steps over escaped characters. fromUri returns a Route only when enough fields were found,
 * and getSsid pulls out the SSID value alone.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.Route;

public class RouteUriUtil {
    private static final char SEPARATOR = ':';
    private static final String IPV4_KEY = "ipv4";
    private static final String MAC_KEY = "mac";
    private static final String SEC_KEY = "sec";
    private static final String SSID_KEY = "ssid";
    private static final String TAG = "RouteUtil";
    private static final String UNSEC_KEY = "unsec";
    private static final String URI_PREFIX = "uri:urn:inet-endpoint";

    /**
     * Returns null unless the route has an IPv4 address and at least one port that is set and
     * non-negative, and unless the SSID is non-empty after escaping. Both ports are always written
     * as numbers, and fromUri later drops any port of zero or below.
     */
    public static String toUri(Route route, String str) {
        if (route == null || !route.isSetIpv4() || ((!route.isSetUnsecurePort() || route.getUnsecurePort() < 0) && (!route.isSetSecurePort() || route.getSecurePort() < 0))) {
            Log.info(TAG, "Incomplete or null inet route");
            return null;
        }
        String escape = escape(str);
        if (StringUtil.isNullOrEmpty(escape)) {
            Log.info(TAG, "Invalid local SSID");
            return null;
        }
        String escape2 = escape(route.getHardwareAddr());
        String ipv4 = route.getIpv4();
        int unsecurePort = route.getUnsecurePort();
        int securePort = route.getSecurePort();
        Log.debug(TAG, "Created uri for local inet route");
        // The layout is
        // uri:urn:inet-endpoint:ssid:<ssid>:mac:<mac>:ipv4:<ip>:unsec:<port>:sec:<port>. A MAC
        // such as "aa:bb" appears as "aa\:bb", so it stays one token.
        return "uri:urn:inet-endpoint:ssid:" + escape + ":" + MAC_KEY + ":" + escape2 + ":" + IPV4_KEY + ":" + ipv4 + ":" + UNSEC_KEY + ":" + unsecurePort + ":" + SEC_KEY + ":" + securePort;
    }

    public static Route fromUri(String str) {
        if (str == null || !str.startsWith(URI_PREFIX)) {
            Log.debug(TAG, "Inet uri is null or has invalid prefix");
            return null;
        }
        Route route = new Route();
        route.setUri(str);
        // Skips the prefix and the colon after it, so parsing starts at index 22 of the string.
        int length = URI_PREFIX.length() + 1;
        boolean z = false;
        while (length < str.length()) {
            String readToken = readToken(str, length);
            // Each step moves past the token plus one separator. Tokens keep their backslashes, so
            // their lengths match the raw text.
            length += readToken.length() + 1;
            String readToken2 = readToken(str, length);
            length += readToken2.length() + 1;
            int intValue;
            if (readToken.equals(SSID_KEY)) {
                // The SSID value is not stored on the route. Only its presence counts toward
                // completeness, and getSsid reads the value separately.
                z = true;
            } else if (readToken.equals(MAC_KEY)) {
                route.setHardwareAddr(unescape(readToken2));
            } else if (readToken.equals(IPV4_KEY)) {
                route.setIpv4(readToken2);
            } else if (readToken.equals(UNSEC_KEY)) {
                // Integer.valueOf throws NumberFormatException on a non-numeric value. A value of
                // zero or below leaves the port unset.
                intValue = Integer.valueOf(readToken2).intValue();
                if (intValue > 0) {
                    route.setUnsecurePort(intValue);
                }
            } else if (readToken.equals(SEC_KEY)) {
                intValue = Integer.valueOf(readToken2).intValue();
                if (intValue > 0) {
                    route.setSecurePort(intValue);
                }
            } else {
                Log.debug(TAG, "Unknown field");
            }
        }
        // A route comes back only when MAC, IPv4 and the ssid key are all present and at least one
        // port above zero was read. Otherwise the result is null.
        if (route.isSetHardwareAddr() && route.isSetIpv4() && z && (route.isSetUnsecurePort() || route.isSetSecurePort())) {
            return route;
        }
        Log.debug(TAG, "Incomplete inet route");
        return null;
    }

    private static String escape(String str) {
        if (str == null) {
            return null;
        }
        // Backslashes are doubled before colons are escaped, so "a:b" becomes "a\:b" and a literal
        // backslash becomes two.
        return str.replaceAll("\\\\", "\\\\\\\\").replaceAll(":", "\\\\:");
    }

    private static String readToken(String str, int i) {
        if (str == null || i >= str.length()) {
            return null;
        }
        int i2 = i;
        while (i2 < str.length()) {
            char charAt = str.charAt(i2);
            if (charAt == SEPARATOR) {
                break;
            }
            // A backslash makes the scan skip the next character, so "a\:b" is read as one token
            // rather than ending at the colon.
            i2 = charAt == '\\' ? i2 + 1 : i2;
            i2++;
        }
        return str.substring(i, i2);
    }

    public static String getSsid(String str) {
        if (str == null || !str.startsWith(URI_PREFIX)) {
            Log.debug(TAG, "Inet uri is null or has invalid prefix");
            return null;
        }
        int length = URI_PREFIX.length() + 1;
        while (length < str.length()) {
            String readToken = readToken(str, length);
            length += readToken.length() + 1;
            String readToken2 = readToken(str, length);
            length += readToken2.length() + 1;
            if (readToken.equals(SSID_KEY)) {
                // Returns the first ssid value found, with escapes removed. If no ssid key
                // appears, the loop ends and null is returned.
                return unescape(readToken2);
            }
        }
        return null;
    }

    private static String unescape(String str) {
        if (str == null) {
            return null;
        }
        // Reverses escape by turning doubled backslashes into one and "\:" back into ":".
        return str.replaceAll("\\\\\\\\", "\\\\").replaceAll("\\\\:", ":");
    }
}
