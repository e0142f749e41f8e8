/*
 * Defines three result codes, one success and two failure kinds, as shared instances holding int
 * values 0 to 2, looked up by value or exact name.
 */
package activity;

import org.apache.thrift.TEnum;

import java.io.Serializable;

public class ActivityProviderResult implements TEnum, Serializable {

    public static final ActivityProviderResult SUCCESS = new ActivityProviderResult(0);
    public static final ActivityProviderResult FAILURE_ACTIVITY_NOT_PRESENT = new ActivityProviderResult(1);
    public static final ActivityProviderResult FAILURE_NO_PERMISSION_TO_MODIFY = new ActivityProviderResult(2);

    public final int value;

    public ActivityProviderResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a deserialized instance with a known value back to its shared constant, so == checks
     * against SUCCESS and the others still hold; unknown values keep the fresh object.
     */
    private Object readResolve() {
        ActivityProviderResult shared = findByValue(value);
        return shared != null ? shared : this;
    }

    /**
     * Returns null for any value outside 0 to 2, so callers decoding a code must handle null.
     */
    public static ActivityProviderResult findByValue(int value) {
        switch (value) {
            case 0:
                return SUCCESS;
            case 1:
                return FAILURE_ACTIVITY_NOT_PRESENT;
            case 2:
                return FAILURE_NO_PERMISSION_TO_MODIFY;
            default:
                return null;
        }
    }

    public static ActivityProviderResult findByName(String name) {
        if ("SUCCESS".equals(name)) {
            return SUCCESS;
        } else if ("FAILURE_ACTIVITY_NOT_PRESENT".equals(name)) {
            return FAILURE_ACTIVITY_NOT_PRESENT;
        } else if ("FAILURE_NO_PERMISSION_TO_MODIFY".equals(name)) {
            return FAILURE_NO_PERMISSION_TO_MODIFY;
        } else {
            return null;
        }
    }
}
