/*
 * Gives names to the single bits of a service's security word and maps names back to them. Each
 * constant holds one bit, so a description's word is their OR: NO_ENCRYPTION with DEVICE gives 1 |
 * 8 = 9.
 */
package app.connection;

import java.io.Serializable;
import org.apache.thrift.TEnum;

/**
 * Security bits of a service description (Description2.security): the encryption it asks for and
 * the kind of service it is. Combined with FlagUtil like AccessLevel2.
 */
public class ServiceCapability implements TEnum, Serializable {

    /**
     * Zero means no bit set; it is the only constant that is not a single bit.
     */
    public static final ServiceCapability NONE = new ServiceCapability(0);
    public static final ServiceCapability NO_ENCRYPTION = new ServiceCapability(1 << 0);
    public static final ServiceCapability AUTHENTICATED_EXTERNAL_ENCRYPTION = new ServiceCapability(1 << 1);
    public static final ServiceCapability ENABLED = new ServiceCapability(1 << 2);
    public static final ServiceCapability DEVICE = new ServiceCapability(1 << 3);
    public static final ServiceCapability SPECIAL = new ServiceCapability(1 << 4);
    public static final ServiceCapability STATUS = new ServiceCapability(1 << 5);

    public final int value;

    public ServiceCapability(int value) {
        this.value = value;
    }

    /** Matching is exact and case-sensitive; an unknown name gives null. */
    public static ServiceCapability fromName(String name) {
        // The two arrays are parallel; a constant added to one must go to the same index in the
        // other.
        ServiceCapability[] all = {NONE, NO_ENCRYPTION, AUTHENTICATED_EXTERNAL_ENCRYPTION, ENABLED, DEVICE, SPECIAL, STATUS};
        String[] names = {"NONE", "NO_ENCRYPTION", "AUTHENTICATED_EXTERNAL_ENCRYPTION", "ENABLED", "DEVICE", "SPECIAL", "STATUS"};
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return all[i];
            }
        }
        return null;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /** The security bit that asks for the connection to be closed after each call. */
    public static class AutoClose {
        /**
         * Bit 6, value 64, sits above STATUS (32) and has no constant, so fromName never returns
         * it.
         */
        public static int getMask() {
            return 1 << 6;
        }
    }
}
