package app.devicepicker;

import app.connection.Device2;

/**
 * Listener for device data source events.
 */
public interface DeviceDataSourceListener {

    /**
     * Called when the data changes and the set or selected devices might have changed as well.
     *
     * @param dataSource The data source that generated the event.
     */
    void onSearchComplete(DeviceDataSource dataSource);

    /**
     * Called when a {@link Device2} is added.
     *
     * @param dataSource The data source that generated the event.
     * @param device2 The newly added {@link Device2}.
     */
    void onDeviceAdded(DeviceDataSource dataSource, Device2 device2);

    /**
     * Called when a {@link Device2} is removed.
     *
     * @param dataSource The data source that generated the event.
     * @param device2 The removed {@link Device2}.
     */
    void onDeviceRemoved(DeviceDataSource dataSource, Device2 device2);
}
