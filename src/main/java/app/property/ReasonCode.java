/*
 * Thrift enum written as a class: three shared constants with fixed wire values, lookup from a
 * wire value, and readResolve to keep Java deserialization on the shared constants.
 */
package app.property;

import java.io.Serializable;
import org.apache.thrift.TEnum;

/**
 * Why a subscription request came out as it did, carried in Subscription.reason.
 */
public class ReasonCode implements TEnum, Serializable {
    public static final ReasonCode SUCCESS = new ReasonCode(0);
    public static final ReasonCode INVALID_PARAMS = new ReasonCode(1);
    public static final ReasonCode FAILED = new ReasonCode(2);

    /**
     * The int written on the wire; Subscription.write sends it through getValue.
     */
    public final int value;

    public ReasonCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Called by Java serialization after an object is read: a known value is swapped for its
     * shared constant so identity checks keep working, while an unknown value keeps the freshly
     * read instance.
     */
    private Object readResolve() {
        ReasonCode shared = findByValue(value);
        return shared != null ? shared : this;
    }

    /**
     * @return null if the value is not found.
     */
    public static ReasonCode findByValue(int value) {
        // Example: 1 gives INVALID_PARAMS; 7 gives null, which Subscription.read then stores as an
        // unset reason.
        switch (value) {
            case 0:
                return SUCCESS;
            case 1:
                return INVALID_PARAMS;
            case 2:
                return FAILED;
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
