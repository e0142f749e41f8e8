/*
 * Declares device-keyed operations that implementations supply: removal, a named access check, a
 * registration test and an authorization test against a timestamp. It extends o_2.
 */
package devicecontrol;

import com.amazon.whisperlink.platform.o_2;
import com.amazon.whisperlink.service.Device;

public interface DeviceAccessController extends o_2 {
    void removeDevice(Device device);

    boolean checkAccess(String name, Device on);

    boolean isRegistered(Device device);

    boolean isAuthorizedSince(Device device, long timestamp);
}
