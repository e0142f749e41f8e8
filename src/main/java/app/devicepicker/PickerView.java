package app.devicepicker;

import android.view.View;

/**
 * Interface implemented by a picker that is attached to a view,
 * such as {@link DevicePicker}.
 * 
 */
public interface PickerView {
    /**
     * Method called to let the view know that it should dismiss all dialogs
     * or other resources that are created. 
     */
    void dismiss();
    /**
     * Method called by the container whenever there is a list change.
     */
    void onDeviceListChanged();
    /**
     * Method to get the view which is the embedded into
     * the current window.
     * @return view which is embedded in the current window
     */
    View getView();
}
