/*
 * Wraps a Device2 as a discovery result. The serial is read from the device once at construction
 * and can then be overwritten; it is never read from the device again.
 */
package endpoint;

import app.auth.CymeRenUtil;
import app.connection.Device2;
import search.DiscoveryResult;

/**
 * A device found through the registrar, with the serial it carries or one set later.
 */
public class DeviceEndpoint implements DiscoveryResult {
    public final Device2 device;
    public String deviceSerial;

    public DeviceEndpoint(Device2 device) {
        this.device = device;
        this.deviceSerial = CymeRenUtil.getDeviceSerial(device);
    }

    @Override
    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
