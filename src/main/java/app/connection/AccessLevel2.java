package app.connection;

import org.apache.thrift.TEnum;

import java.io.Serializable;

/**
 * Access levels of service endpoints, each known by a name and an integer
 * value.
 */

public class AccessLevel2 implements TEnum, Serializable {

    /**
     * Each level except ALL and DEFAULT is a single bit. Instances have no equals override, so
     * compare levels by value, not by reference.
     */
    public static final AccessLevel2 ALL         = new AccessLevel2(0);          // 0
    public static final AccessLevel2 HIDDEN      = new AccessLevel2(1 << 0);     // 1
    public static final AccessLevel2 LOCAL       = new AccessLevel2(1 << 1);     // 2
    public static final AccessLevel2 GUEST       = new AccessLevel2(1 << 3);     // 8
    public static final AccessLevel2 FAMILY      = new AccessLevel2(1 << 4);     // 16
    public static final AccessLevel2 ACCOUNT     = new AccessLevel2(1 << 5);     // 32

    public static final AccessLevel2 VENDOR      = new AccessLevel2(1 << 6);     // 64
    public static final AccessLevel2 APPLICATION = new AccessLevel2(1 << 7);     // 128

    // The level a service gets when it names none (the platform's own services are registered
    // with it), and the bit that opens a service to any caller.
    public static final AccessLevel2 DEFAULT     = new AccessLevel2(HIDDEN.value | LOCAL.value); // 3
    public static final AccessLevel2 PUBLIC      = new AccessLevel2(1 << 2);     // 4

    public final int value;

    public AccessLevel2(final int argValue) {
        value = argValue;
    }

    /**
     * Returns an AccessLevel2 instance given its name
     *
     * @return AccessLevel2 instance, null if not available.
     */
    public static AccessLevel2 fromName(String name) {
        // Matching is case-sensitive. VENDOR is found under a name that differs from its field
        // name, so fromName("VENDOR") returns null.
        if ("ALL".equals(name))
            return ALL;
        if ("HIDDEN".equals(name))
            return HIDDEN;
        if ("LOCAL".equals(name))
            return LOCAL;
        if ("GUEST".equals(name))
            return GUEST;
        if ("FAMILY".equals(name))
            return FAMILY;
        if ("ACCOUNT".equals(name))
            return ACCOUNT;
        if ("AMAZON".equals(name))
            return VENDOR;
        if ("APPLICATION".equals(name))
            return APPLICATION;

        return null;
    }

    /**
     * Returns an AccessLevel2 instance given its value
     *
     * @return AccessLevel2 instance, null if not available.
     */
    public static AccessLevel2 fromValue(int value) {
        // Only exact single values match. A combination of bits such as 3 (HIDDEN|LOCAL) returns
        // null.
        switch (value) {
            case 0:
                return ALL;
            case 1 << 0:
                return HIDDEN;
            case 1 << 1:
                return LOCAL;
            case 1 << 2:
                return PUBLIC;
            case 1 << 3:
                return GUEST;
            case 1 << 4:
                return FAMILY;
            case 1 << 5:
                return ACCOUNT;
            case 1 << 6:
                return VENDOR;
            case 1 << 7:
                return APPLICATION;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }

    private Object readResolve() {
        AccessLevel2 shared = fromValue(value);
        return shared != null ? shared : this;
    }

}
