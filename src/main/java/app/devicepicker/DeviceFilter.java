package app.devicepicker;

import app.connection.Device2;
import annotations3.MethodParamMarker;

/**
 * Interface used for filtering devices
 *
 */
public interface DeviceFilter {
    /**
     * Filter's logic is used to check whether
     * device matches requirements or not.
     * @param device device to check
     * @return true if the device matches the requirements
     */
    public boolean matches(@MethodParamMarker Device2 device);
}
