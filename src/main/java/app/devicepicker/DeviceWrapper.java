package app.devicepicker;

import app.connection.Device2;

/**
 * Class used as wrapper to override some of the functional methods
 * of the Device class.
 * 
 */
public final class DeviceWrapper extends Device2 {
    
    private Device2 device;
    
    public DeviceWrapper(Device2 device) {
        super(device);
        this.device = device;
    }
    
    public Device2 getDevice() {
        return device;
    }
    
    /**
     * Equality and hash use only the wrapped device's id, so wrappers of different Device2 objects
     * with one id are equal. A plain Device2 never equals a wrapper.
     */
    @Override
    public boolean equals(Object o) {
        // Match only the device id.
        if (o != null && o instanceof DeviceWrapper) {
            DeviceWrapper dw = (DeviceWrapper) o;
            return device.getUuid().equals(dw.getDevice().getUuid());
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        return device.getUuid().hashCode();
    }
}
