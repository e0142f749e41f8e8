/*
 * Converts a Route2 with an IPv4 address and at least one port to a colon-separated key/value URI
 * tagged with the local SSID, and parses such a URI back. toUri escapes the SSID and hardware
 * address with escapeUri so that their colons and backslashes survive. fromUri and extractSsid
 * walk the text after the prefix with readToken, reading a key token and then a value token.
 * fromUri only records that an SSID was present, so the SSID itself is read back through
 * extractSsid.
 */
package app.auth;

import app.connection.Route2;
import com.zalsalia.cymeren.util.Log;

public class InetRouteUtil
{
    public static final String TAG = "RouteUtil";

    public static final String URI_PREFIX = "uri:urn:inet-endpoint";
    public static final String KEY_SSID = "ssid";
    public static final String KEY_MAC = "mac";
    public static final String KEY_IPV4 = "ipv4";
    public static final String KEY_UNSEC = "unsec";
    public static final String KEY_SEC = "sec";

    public static final char SEPARATOR = ':';

    public static String toUri(Route2 route, String localSsid)
    {
        if (route == null
                || !route.isSetIpv4()
                || !((route.isSetUnsecurePort() && route.getUnsecurePort() >= 0) || (route.isSetSecurePort() && route.getSecurePort() >= 0)))
        {
            Log.info5(TAG, "Incomplete or null inet route");
            return null;
        }

        String ssid = escapeUri(localSsid);
        if (StringUtil.isNullOrEmpty(ssid))
        {
            Log.info5(TAG, "Invalid local SSID");
            return null;
        }

        String mac = escapeUri(route.getHardwareAddress());

        String ipv4 = route.getIpv4();
        int unsec = route.getUnsecurePort();
        int sec = route.getSecurePort();

        Log.fine2(TAG, "Created uri for local inet route");
        return URI_PREFIX + SEPARATOR
                + KEY_SSID + SEPARATOR + ssid + SEPARATOR
                + KEY_MAC + SEPARATOR + mac + SEPARATOR
                + KEY_IPV4 + SEPARATOR + ipv4 + SEPARATOR
                + KEY_UNSEC + SEPARATOR + unsec + SEPARATOR
                + KEY_SEC + SEPARATOR + sec;
    }

    public static Route2 fromUri(String uri)
    {
        if (uri == null || !uri.startsWith(URI_PREFIX))
        {
            Log.fine2(TAG, "Inet uri is null or has invalid prefix");
            return null;
        }
        Route2 route = new Route2();
        route.setUri(uri);

        // Local variables to store state
        boolean ssidPresent = false;
        int len = URI_PREFIX.length();
        // Starts one past the prefix to skip the separator after it. Each step below then advances
        // by the raw token length plus one for the next separator.
        int loc = len + 1;
        int l = 0;

        while (loc < uri.length())
        {
            String key = readToken(uri, loc);
            loc += (key.length() + 1);

            String value = readToken(uri, loc);
            loc += (value.length() + 1);

            // The SSID value is not stored on the route; only its presence counts toward the
            // completeness check below.
            if (key.equals(KEY_SSID))
            {
                ssidPresent = true;
            }
            else if (key.equals(KEY_MAC))
            {
                route.setHardwareAddress(unescapeUri(value));
            }
            else if (key.equals(KEY_IPV4))
            {
                route.setIpv4(value);
            }
            else if (key.equals(KEY_SEC))
            {
                // A non-numeric port makes Integer.valueOf throw NumberFormatException out of
                // fromUri. Zero or negative ports stay unset, so a port of 0 written by toUri does
                // not come back.
                l = Integer.valueOf(value);
                if (l > 0)
                {
                    route.setSecurePort(l);
                }
            }
            else if (key.equals(KEY_UNSEC))
            {
                l = Integer.valueOf(value);
                if (l > 0)
                {
                    route.setUnsecurePort(l);
                }
            }
            else
            {
                Log.fine2(TAG, "Unknown field");
            }
        }

        // The route is returned only when a MAC, an IPv4 address, an ssid key and at least one
        // positive port were all seen.
        if (!route.isSetHardwareAddress() || !route.isSetIpv4() || !ssidPresent
                || !(route.isSetUnsecurePort() || route.isSetSecurePort()))
        {
            Log.fine2(TAG, "Incomplete inet route");
            return null;
        }

        return route;
    }

    public static String escapeUri(String uri)
    {
        if (uri == null)
        {
            return null;
        }

        // Backslashes are doubled first and then each colon gets a backslash, so the backslashes
        // added for colons are not doubled again: a:b\c becomes a\:b\\c. The arguments are a regex
        // and a replacement string, hence the fourfold escaping in the Java source.
        return uri.replaceAll("\\\\", "\\\\\\\\").replaceAll(":", "\\\\:");
    }

    public static String unescapeUri(String uri)
    {
        if (uri == null)
        {
            return null;
        }

        // Undoes escapeUri in the opposite order: it collapses doubled backslashes first, then
        // turns backslash-colon back into a colon.
        return uri.replaceAll("\\\\\\\\", "\\\\").replaceAll("\\\\:", ":");
    }

    /**
     * Returns the raw, still-escaped text from start up to the next unescaped colon or the end of
     * the string. A backslash makes the loop step over the following character, so from 0 in
     * ab\:c:d it returns ab\:c. Returns null when start is at or past the end.
     */
    public static String readToken(String uri, int start)
    {
        if (uri == null || start >= uri.length())
        {
            return null;
        }

        int end = start;
        while (end < uri.length())
        {
            char ch = uri.charAt(end);
            if (ch == SEPARATOR)
            {
                break;
            }
            else if (ch == '\\')
            {
                // Skip the escaped character
                end++;
            }
            end++;
        }
        return uri.substring(start, end);
    }

    /**
     * Uses the same key/value walk as fromUri but stops at the first ssid key and returns its
     * unescaped value, or null when there is none.
     */
    public static String extractSsid(String uri)
    {
        String ssid = null;
        if (uri == null || !uri.startsWith(URI_PREFIX))
        {
            Log.fine2(TAG, "Inet uri is null or has invalid prefix");
            return null;
        }

        // Local variables to store state
        int len = URI_PREFIX.length();
        int loc = len + 1;

        while (loc < uri.length())
        {
            String key = readToken(uri, loc);
            loc += (key.length() + 1);

            String value = readToken(uri, loc);
            loc += (value.length() + 1);

            if (key.equals(KEY_SSID))
            {
                ssid = unescapeUri(value);
                //once found stop looking
                break;
            }
        }
        return ssid;
    }
}
