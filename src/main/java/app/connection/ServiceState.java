/*
 * Names the single bits of a service's state word and maps names back to them. There is no zero
 * constant; a word combines bits, as READY with BRIDGE_SERVICE gives 1 | 4 = 5.
 */
package app.connection;

import java.io.Serializable;
import org.apache.thrift.TEnum;

/** State and kind bits of a service description (Description2.flags), combined with FlagUtil. */
public class ServiceState implements TEnum, Serializable {

    public static final ServiceState READY = new ServiceState(1 << 0);
    public static final ServiceState BUSY = new ServiceState(1 << 1);
    public static final ServiceState BRIDGE_SERVICE = new ServiceState(1 << 2);
    public static final ServiceState CONNECTABLE_WHILE_SLEEPING = new ServiceState(1 << 3);

    public final int value;

    public ServiceState(int value) {
        this.value = value;
    }

    /** Matching is exact and case-sensitive; an unknown name gives null. */
    public static ServiceState fromName(String name) {
        // Each name is compared by calling equals on the literal, so a null name falls through
        // every test to null.
        if ("READY".equals(name)) {
            return READY;
        }
        if ("BUSY".equals(name)) {
            return BUSY;
        }
        if ("BRIDGE_SERVICE".equals(name)) {
            return BRIDGE_SERVICE;
        }
        if ("CONNECTABLE_WHILE_SLEEPING".equals(name)) {
            return CONNECTABLE_WHILE_SLEEPING;
        }
        return null;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
