/*
 * Defines three fixed access levels as shared instances holding int codes 0 to 2, with lookups by
 * code or exact name that return null when nothing matches.
 */
package activity;

import org.apache.thrift.TEnum;

import java.io.Serializable;

public class AccessLevel2 implements TEnum, Serializable {

    public static final AccessLevel2 READ = new AccessLevel2(0);
    public static final AccessLevel2 CONTROL = new AccessLevel2(1);
    public static final AccessLevel2 PRIVATE = new AccessLevel2(2);

    public final int value;

    public AccessLevel2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Java serialization calls this after reading, so a copy with a known value becomes the shared
     * constant and reference comparison keeps working; an unknown value keeps the new copy.
     */
    private Object readResolve() {
        AccessLevel2 shared = findByValue(value);
        return shared != null ? shared : this;
    }

    public static AccessLevel2 findByValue(int value) {
        switch (value) {
            case 0:
                return READ;
            case 1:
                return CONTROL;
            case 2:
                return PRIVATE;
            default:
                return null;
        }

    }

    public static AccessLevel2 findByName(String name) {
        if ("READ".equals(name)) {
            return READ;
        } else if ("CONTROL".equals(name)) {
            return CONTROL;
        } else if ("PRIVATE".equals(name)) {
            return PRIVATE;
        } else {
            return null;
        }
    }
}
