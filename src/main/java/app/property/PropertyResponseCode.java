/*
 * Lists five response codes, 0 to 4, as shared constants that travel as integers. findByValue maps
 * an integer and fromName an exact name back to the matching constant, and both return null for
 * anything else. readResolve makes Java deserialization return that same shared constant when the
 * value is known.
 */
package app.property;

import java.io.Serializable;
import org.apache.thrift.TEnum;

public class PropertyResponseCode implements TEnum, Serializable {

    public static final PropertyResponseCode SUCCESSFUL = new PropertyResponseCode(0);
    public static final PropertyResponseCode UNSUCCESSFUL = new PropertyResponseCode(1);
    public static final PropertyResponseCode UNSUCCESSFUL_INVALID_PARAMS = new PropertyResponseCode(2);
    public static final PropertyResponseCode UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED = new PropertyResponseCode(3);
    public static final PropertyResponseCode UNSUCCESSFUL_PROPERTIES_NOT_REGISTERED = new PropertyResponseCode(4);

    public final int value;

    public PropertyResponseCode(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this code.
     */
    public int getValue() {
        return value;
    }

    /**
     * Called by Java serialization after an instance is read. Swapping in the shared constant
     * keeps == comparisons with SUCCESSFUL and the rest working. An unknown value such as 9 keeps
     * the deserialized object.
     */
    private Object readResolve() {
        PropertyResponseCode shared = findByValue(value);
        return shared != null ? shared : this;
    }

    /**
     * Finds the code with the given integer value.
     * @return null if the value is not found.
     */
    public static PropertyResponseCode findByValue(int value) {
        // For example, 3 returns UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED, while a negative number or
        // anything above 4 returns null.
        switch (value) {
            case 0:
                return SUCCESSFUL;
            case 1:
                return UNSUCCESSFUL;
            case 2:
                return UNSUCCESSFUL_INVALID_PARAMS;
            case 3:
                return UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED;
            case 4:
                return UNSUCCESSFUL_PROPERTIES_NOT_REGISTERED;
            default:
                return null;
        }
    }

    /**
     * Finds the code with the given name.
     * @return null if the name is not found.
     */
    public static PropertyResponseCode fromName(String name) {
        // Matching is exact and case-sensitive; a null name matches no constant and returns null.
        if ("SUCCESSFUL".equals(name)) {
            return PropertyResponseCode.SUCCESSFUL;
        }
        if ("UNSUCCESSFUL".equals(name)) {
            return PropertyResponseCode.UNSUCCESSFUL;
        }
        if ("UNSUCCESSFUL_INVALID_PARAMS".equals(name)) {
            return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
        }
        if ("UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED".equals(name)) {
            return PropertyResponseCode.UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED;
        }
        if ("UNSUCCESSFUL_PROPERTIES_NOT_REGISTERED".equals(name)) {
            return PropertyResponseCode.UNSUCCESSFUL_PROPERTIES_NOT_REGISTERED;
        }
        return null;
    }
}
