/*
 * Thrift enum written as a class with two shared constants, lookup from a wire value, and
 * readResolve so deserialized copies of a known value become the shared constant.
 */
package app.property;

import java.io.Serializable;
import org.apache.thrift.TEnum;

/**
 * Outcome of a subscription request, carried in Subscription.result.
 */
public class ResultCode implements TEnum, Serializable {
    public static final ResultCode SUCCESSFUL = new ResultCode(0);
    public static final ResultCode UNSUCCESSFUL = new ResultCode(1);

    /**
     * The int sent on the wire for this outcome.
     */
    public final int value;

    public ResultCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Known values return the shared constant, so results compared with == still match after Java
     * deserialization; unknown ones stay as read.
     */
    private Object readResolve() {
        ResultCode shared = findByValue(value);
        return shared != null ? shared : this;
    }

    /**
     * @return null if the value is not found.
     */
    public static ResultCode findByValue(int value) {
        // Example: 0 gives SUCCESSFUL; 5 gives null, which Subscription.read stores as an unset
        // result.
        switch (value) {
            case 0:
                return SUCCESSFUL;
            case 1:
                return UNSUCCESSFUL;
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
