/*
 * Small null-aware string helpers: an emptiness check, a delimiter join, and an equality test that
 * treats null and empty as the same.
 */
package app.auth;

public class StringUtil
{
    public static boolean isNullOrEmpty(String str)
    {
        return str == null || str.isEmpty();
    }

    /**
     * Returns null for a null or empty array or a null delimiter. Otherwise it puts the delimiter
     * between elements, so {a,b,c} with a comma gives a,b,c and a single element comes back alone.
     */
    public static String join(String[] components, String delimiter)
    {
        String result = null;

        if (components != null && components.length != 0 && delimiter != null)
        {
            StringBuilder sb = new StringBuilder(components[0]);
            for (int index = 1; index < components.length; index++)
            {
                sb.append(delimiter);
                sb.append(components[index]);
            }
            result = sb.toString();
        }

        return result;
    }

    /*
        Same as String.equals(), but treats null and empty strings as equal
     */
    public static boolean equalsNullSafe(String lhs, String rhs)
    {
        if (StringUtil.isNullOrEmpty(lhs) && StringUtil.isNullOrEmpty(rhs))
        {
            return true;
        }
        else if (StringUtil.isNullOrEmpty(lhs) || StringUtil.isNullOrEmpty(rhs))
        {
            return false;
        }
        else
        {
            return lhs.equals(rhs);
        }
    }

}
