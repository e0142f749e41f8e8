package app.property;

import java.io.Serializable;
import org.apache.thrift.TEnum;

/**
 * Equality is by reference because equals is not overridden. Only the three constants come back
 * from findByValue and fromName.
 */
public class NotificationPolicyType implements TEnum, Serializable {

    public static final NotificationPolicyType IMMEDIATE = new NotificationPolicyType(0);
    public static final NotificationPolicyType RATE_BASED = new NotificationPolicyType(1);
    public static final NotificationPolicyType VALUE_BASED = new NotificationPolicyType(2);

    public final int value;

    /**
     * This constructor accepts any int. An instance built here never equals a constant, even with
     * the same value.
     */
    public NotificationPolicyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    private Object readResolve() {
        NotificationPolicyType shared = findByValue(value);
        return shared != null ? shared : this;
    }

    /**
     * Finds the constant with the given integer value.
     * @return null if the value is not found.
     */
    public static NotificationPolicyType findByValue(int value) {
        // Anything outside 0 to 2 gives null, so callers must handle null.
        switch (value) {
            case 0:
                return IMMEDIATE;
            case 1:
                return RATE_BASED;
            case 2:
                return VALUE_BASED;
            default:
                return null;
        }
    }

    /**
     * Finds the constant with the given name.
     * @return null if the name is not found.
     */
    public static NotificationPolicyType fromName(String name) {
        // The match is exact and case-sensitive: "immediate" or a null name returns null.
        if ("IMMEDIATE".equals(name)) {
            return  NotificationPolicyType.IMMEDIATE;
        }
        if ("RATE_BASED".equals(name)) {
            return NotificationPolicyType.RATE_BASED;
        }
        if ("VALUE_BASED".equals(name)) {
            return NotificationPolicyType.VALUE_BASED;
        }
        return null;
    }
}
