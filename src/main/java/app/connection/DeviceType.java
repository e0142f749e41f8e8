/*
 * Thrift enum mapping integer codes 0 to 8 onto nine shared DeviceType constants, with lookups by
 * code and by constant name. Unknown codes and names make the lookups return null rather than
 * throw.
 */
package app.connection;

import org.apache.thrift.TEnum;
import java.io.Serializable;

/**
 * equals is not overridden, so two instances are equal only when they are the same object. The
 * shared constants and readResolve keep known codes resolving to one instance each.
 */
public class DeviceType implements TEnum, Serializable {
    public static final DeviceType UNKNOWN = new DeviceType(0);
    public static final DeviceType PHONE = new DeviceType(1);
    public static final DeviceType KINDLE_TABLET = new DeviceType(2);
    public static final DeviceType KINDLE_EREADER = new DeviceType(3);
    public static final DeviceType HEADLESS = new DeviceType(4);
    public static final DeviceType WHISPERCAST_DISPLAY = new DeviceType(5);
    public static final DeviceType DIAL_SERVER = new DeviceType(6);
    public static final DeviceType SET_TOP_BOX = new DeviceType(7);
    public static final DeviceType STREAMING_STICK = new DeviceType(8);
    public final int value;

    /**
     * The constructor is public, so new DeviceType(n) creates an instance that is not the shared
     * constant even for a known code; findByValue returns the shared one.
     */
    public DeviceType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Java deserialization hook: swaps a deserialized instance for the matching constant so
     * identity comparisons still hold. An unknown code keeps the deserialized instance.
     */
    private Object readResolve() {
        DeviceType shared = findByValue(value);
        return shared != null ? shared : this;
    }

    public static DeviceType findByValue(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return PHONE;
            case 2:
                return KINDLE_TABLET;
            case 3:
                return KINDLE_EREADER;
            case 4:
                return HEADLESS;
            case 5:
                return WHISPERCAST_DISPLAY;
            case 6:
                return DIAL_SERVER;
            case 7:
                return SET_TOP_BOX;
            case 8:
                return STREAMING_STICK;
            default:
                return null;
        }
    }

    /**
     * Exact, case-sensitive match on the constant names; null or any other string, such as
     * "phone", returns null.
     */
    public static DeviceType findByName(String name) {
        if ("UNKNOWN".equals(name)) {
            return UNKNOWN;
        }
        if ("PHONE".equals(name)) {
            return PHONE;
        }
        if ("KINDLE_TABLET".equals(name)) {
            return KINDLE_TABLET;
        }
        if ("KINDLE_EREADER".equals(name)) {
            return KINDLE_EREADER;
        }
        if ("HEADLESS".equals(name)) {
            return HEADLESS;
        }
        if ("WHISPERCAST_DISPLAY".equals(name)) {
            return WHISPERCAST_DISPLAY;
        }
        if ("DIAL_SERVER".equals(name)) {
            return DIAL_SERVER;
        }
        if ("SET_TOP_BOX".equals(name)) {
            return SET_TOP_BOX;
        }
        if ("STREAMING_STICK".equals(name)) {
            return STREAMING_STICK;
        }
        return null;
    }
}
