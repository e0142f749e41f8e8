/*
 * Defines two publisher kinds, the constants DAC and CDS with codes 0 and 1, as shared instances
 * with value and exact-name lookups that return null when nothing matches.
 */
package activity;

import org.apache.thrift.TEnum;

import java.io.Serializable;

public class PublisherType implements TEnum, Serializable {

    public static final PublisherType DAC = new PublisherType(0);
    public static final PublisherType CDS = new PublisherType(1);

    public final int value;

    public PublisherType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Replaces a deserialized copy with the matching shared constant, so identity comparisons
     * survive serialization; other values keep the copy.
     */
    private Object readResolve() {
        PublisherType shared = findByValue(value);
        return shared != null ? shared : this;
    }

    public static PublisherType findByValue(int value) {
        switch (value) {
            case 0:
                return DAC;
            case 1:
                return CDS;
            default:
                return null;
        }

    }

    public static PublisherType findByName(String name) {
        if ("DAC".equals(name)) {
            return DAC;
        } else if ("CDS".equals(name)) {
            return CDS;
        } else {
            return null;
        }
    }
}
