/*
 * Defines the five result codes 0 to 4 that a registrar operation can report, one success and four
 * failure kinds, as shared instances. ActivityRegistrarSubscription decodes its returnCode through
 * findByValue and writes it back through getValue, so the numeric values are what travel on the
 * wire.
 */
package activity;

import org.apache.thrift.TEnum;

import java.io.Serializable;

public class ActivityRegistrarResult implements TEnum, Serializable {

    public static final ActivityRegistrarResult SUCCESS = new ActivityRegistrarResult(0);
    public static final ActivityRegistrarResult FAILURE_NO_DEVICES_AVAILABLE = new ActivityRegistrarResult(1);
    public static final ActivityRegistrarResult FAILURE_NO_SUCCESSFUL_SUBSCRIPTIONS = new ActivityRegistrarResult(2);
    public static final ActivityRegistrarResult FAILURE_NO_CURRENT_SUBSCRIPTIONS = new ActivityRegistrarResult(3);
    public static final ActivityRegistrarResult FAILURE_NO_DEVICES_AUTHORIZED = new ActivityRegistrarResult(4);

    public final int value;

    /**
     * The constructor is public and equals is not overridden, so a new instance never equals the
     * shared constant with the same value; use findByValue to get the shared one.
     */
    public ActivityRegistrarResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private Object readResolve() {
        ActivityRegistrarResult shared = findByValue(value);
        return shared != null ? shared : this;
    }

    /**
     * An unknown number such as 5 returns null, which a decoded returnCode then stores as unset.
     */
    public static ActivityRegistrarResult findByValue(int value) {
        switch (value) {
            case 0:
                return SUCCESS;
            case 1:
                return FAILURE_NO_DEVICES_AVAILABLE;
            case 2:
                return FAILURE_NO_SUCCESSFUL_SUBSCRIPTIONS;
            case 3:
                return FAILURE_NO_CURRENT_SUBSCRIPTIONS;
            case 4:
                return FAILURE_NO_DEVICES_AUTHORIZED;
            default:
                return null;
        }
    }

    /**
     * Matches the exact, case-sensitive constant name; null or any other string yields null.
     */
    public static ActivityRegistrarResult findByName(String name) {
        if ("SUCCESS".equals(name)) {
            return SUCCESS;
        } else if ("FAILURE_NO_DEVICES_AVAILABLE".equals(name)) {
            return FAILURE_NO_DEVICES_AVAILABLE;
        } else if ("FAILURE_NO_SUCCESSFUL_SUBSCRIPTIONS".equals(name)) {
            return FAILURE_NO_SUCCESSFUL_SUBSCRIPTIONS;
        } else if ("FAILURE_NO_CURRENT_SUBSCRIPTIONS".equals(name)) {
            return FAILURE_NO_CURRENT_SUBSCRIPTIONS;
        } else if ("FAILURE_NO_DEVICES_AUTHORIZED".equals(name)) {
            return FAILURE_NO_DEVICES_AUTHORIZED;
        } else {
            return null;
        }
    }
}
