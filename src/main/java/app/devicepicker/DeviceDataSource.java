package app.devicepicker;

import java.util.List;

import app.connection.Device2;

/**
 * Device list provider contract.
 */
public interface DeviceDataSource {

    /**
     * @return The devices.
     */
    List<Device2> getDevices();

    /**
     * @param listener The listener to register.
     */
    void addListener(DeviceDataSourceListener listener);

    /**
     * Notifies all of the listeners that the search is complete.
     */
    void notifyListeners();
}
