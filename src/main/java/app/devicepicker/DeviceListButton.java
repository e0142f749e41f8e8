/*
 * A clickable view that fronts a DevicePicker: it builds the picker with itself as host, forwards
 * each setter to it, and shows the picker's dialog anchored at itself when tapped. Attaching to a
 * window binds the picker's connection again and installs the icon, content description and click
 * handler; detaching tears the picker down, which unbinds that connection, so the two must balance
 * across each attach and detach.
 */
package app.devicepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalsalia.cymeren.util.Log;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import app.connection.Device2;

/**
 * View which can be used to select devices
 */
@Deprecated
public class DeviceListButton extends View {

    private static final String TAG = "DeviceListButton";

    private Context context;
    private DevicePicker picker;

    public DeviceListButton(Context context) {
        super(context);
        init(context);
    }

    public DeviceListButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeviceListButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Passing this view as the host lets the picker enable it only while its device list holds
        // at least one device.
        picker = new DevicePicker(context, this);
    }

    public void addDataSource(DeviceDataSource dataSource) {
        picker.addDataSource(dataSource);
    }

    public void setSelectionEnabled(boolean includeSelf) {
        picker.setSelectionEnabled(includeSelf);
    }

    public void showDialog(View anchor) {
        picker.show(anchor);
    }
    
    /**
     * Clears and resets the default data source.
     */
    public void clear() {
        picker.clear();
    }

    public void tearDown() {
        Log.b(TAG, "tearDown");
        picker.tearDown();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        picker.onWindowAttached();
        // The icon and description are looked up by resource name through ResourceUtil at attach
        // time rather than in the constructor.
        setBackground(getContext().getResources().getDrawable(ResourceUtil.getResourceId(context, "drawable", "ic_calbedor")));
        setContentDescription(context.getString(ResourceUtil.getResourceId(context, "string", "fling_button_content_description")));
        setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                picker.show(DeviceListButton.this);
            }          
        });
    }

    @Override
    public void onDetachedFromWindow() {
        Log.b(TAG, "onDetachedFromWindow");
        // This unbinds the connection and marks the picker not ready; the next attach binds again
        // through onWindowAttached.
        tearDown();
        super.onDetachedFromWindow();
    }

    public void setMaxRows(int maxRows) {
        picker.setMaxRows(maxRows);
    }
    
    public void setInitialDevices(List<Device2> devices) {
        picker.setInitialDevices(devices);
    }
    
    public void setSubTitleText(String description) {
        picker.setSubTitleText(description);
    }
    
    public void setTitleText(String title) {
        picker.setTitleText(title);
    }
    
    public void setListener(DeviceListListener listener) {
        picker.setListener(listener);
    }
    /**
     * Set the ServiceType ids.
     * @param serviceIds service ids used to filter the devices
     */
    public void setServiceIds(List<String> serviceIds) {
        picker.setServiceIds(serviceIds);
    }
    
    public final void setTransports(Set<String> transports){
        picker.setTransports(transports); 
    }

    /**
     * The picker only stores the flag, and it reaches the adapter the next time the dialog is
     * configured before showing.
     */
    public void setMultipleSelect(boolean flag) {
        picker.setMultipleSelect(flag);
    }

    /**
     * The filter goes straight to the picker's adapter, not to a data source.
     */
    public void setCustomFilter(DeviceFilter filter) {
        picker.setFilter(filter);
    }

    public void setComparator(Comparator<Device2> comparator) {
        picker.setComparator(comparator);
    }
    
}
