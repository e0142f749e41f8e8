package app.devicepicker;

import android.view.View;

import app.connection.Device2;

import java.util.List;

/**
 * Interface to listen to events from the Device List view and the Device
 * Picker.
 * 
 */
public interface DeviceListListener {
    /**
     * Called only on transitions. nonEmpty is true when the count goes from 0 to more, and false
     * when it drops back to 0.
     */
    void onEmptyChanged(View view, boolean nonEmpty);

    void onCancel(View view);
    
    /**
     * Send over the selected devices to the external listener.
     * @param view
     * @param selection
     * @param sids
     */
    void onDevicesSelected(View view,List<Device2> selection,List<String> sids);
    
    /**
     * Method to inform Listener when a new device is selected
     * @param view
     * @param device
     * @param sid
     */
    void onDeviceSelected(View view, Device2 device,String sid);

    /**
     * Method to inform Listener when a device is remove from selection.
     * @param view
     * @param device
     * @param sid
     */
    void onDeviceDeselected(View view, Device2 device, String sid);
}
