/*
 * Manages a device-selection dialog tied to a host view and backed by a DeviceListArrayAdapter. It
 * binds to CymeRenPlatform, starts the adapter only once the connection reports connected, stops
 * it on disconnect or tearDown, and enables the host while the list is non-empty. show stores the
 * anchor and, on the main thread, applies the stored settings to the adapter before creating the
 * dialog. Dismissing the dialog delivers the final selection to the listener. Several setters only
 * store their value, which takes effect the next time the dialog is shown.
 */
package app.devicepicker;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.zalsalia.cymeren.services.android.CymeRenPlatform;
import com.zalsalia.cymeren.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import app.auth.CymeRenUtil;
import app.connection.Device2;
import app.service.CymeRenListener;

/**
 * An overlay manager for selecting devices.
 *
 */
public class DevicePicker implements PickerView {
    private static final String TAG = "DevicePicker";

    private static final int STATE_NOT_READY = 0;
    private static final int STATE_READY = 1;

    private final Context context;
    private final View host;

    private final AdapterView.OnItemClickListener itemClickListener;
    private final PopupWindow.OnDismissListener dismissListener;
    private final DeviceListArrayAdapter deviceList ;

    private PickerDialog dialog;
    private View anchorView;
    private View dialogView;

    /**
     * Becomes STATE_READY only in onCalbeDorReady; disconnect and tearDown reset it.
     */
    private volatile int state = STATE_NOT_READY;
    /**
     * Last adapter count seen by onDeviceListChanged, used to detect transitions between empty and
     * non-empty.
     */
    private int deviceCount = 0;

    private DeviceListListener listener;

    private String title;

    private String description;

    private boolean multipleSelect = false;
    private List<Device2> initialDevices;
    /**
     * Only onConnected and onDisconnected change state; the other two callbacks just log.
     */
    private final CymeRenListener connectionListener = new CymeRenListener() {

        @Override
        public void onStateChanged(int newState) {
            Log.b(TAG, "onDisconnectFailed");
        }

        @Override
        public void onError(int newError) {
            Log.b(TAG, "onConnectFailed");
        }

        @Override
        public void onConnected() {
            Log.b(TAG, "onConnected");
            onCalbeDorReady();
        }

        @Override
        public void onDisconnected() {
            Log.b(TAG, "onDisconnected");
            resetState();
        }
    };
    private List<String> serviceIds;
    private final List<DeviceDataSource> dataSources = new ArrayList<DeviceDataSource>();

    private class ItemClickListener implements
            AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            Log.b(TAG, "onItemClick:" + position + ";" + id);
            // The adapter resolves the clicked row from the view itself and updates the selection;
            // position and id are only logged.
            deviceList.handleOnClick(view);
        }
    }

    private class DismissListener implements
            PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            Log.b(TAG, "OnDismissListener.onDismiss");
            DevicePicker.this.sendDismissEvent();
        }
    }

    public DevicePicker(Context context, View view) {
        Log.b(TAG, "DevicePicker");
        this.context = context;
        this.host = view;
        state = STATE_NOT_READY;
        deviceList = new DeviceListArrayAdapter(context);
        deviceList.setContainer(this);
        itemClickListener = new ItemClickListener();
        dismissListener = new DismissListener();

        // get service
        boolean ready = CymeRenPlatform.bind(context, connectionListener);
        // Only a not-ready result is recorded here. STATE_READY is set solely by
        // onCalbeDorReady.
        if (!ready) {
            state = STATE_NOT_READY;
        }
        // Default title and subtitle come from string resources looked up by name; setTitleText
        // and setSubTitleText replace them for later shows.
        title =
                context.getResources().getString(ResourceUtil.getResourceId(
                        context, "string", "title_text"));
        description =
                context.getResources().getString(ResourceUtil.getResourceId(
                        context, "string", "title_description"));
    }

    private void resetState() {
        Log.b(TAG, "onCalbeDorDisconnected");
        state = STATE_NOT_READY;
        deviceList.stop();
    }

    private void updateEnabledState() {
        Log.b(TAG, "checkAndUpdateState");
        if (host != null) {
            host.setEnabled(deviceList.getCount() > 0);
        }
    }

    private void sendDismissEvent() {
        Log.b(TAG, "sendDismissEvent");
        // Every dismissal, whether by the user or through dismiss(), ends here, so this is where
        // the caller receives the full selection and the matching service ids.
        deviceList.onDetachFromWindow();
        if (listener != null) {
            listener
                    .onDevicesSelected(anchorView, deviceList.getSelection(),deviceList.getServiceIdSelection());
        }
    }

    /**
     * Dismisses the picker dialog if it is showing.
     */
    @Override
    public void dismiss() {
        Log.b(TAG, "dismissDialog");
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes the next show create a fresh dialog; a dialog closed by the
            // user keeps its reference but fails isShowing, which has the same effect.
            dialog = null;
        }
    }

    /**
     * Method to be invoked when there is a change in the device list.
     */
    @Override
    public void onDeviceListChanged() {
        // The host is enabled or disabled before any listener call, so it reflects the new count
        // even if the listener throws.
        updateEnabledState();

        int oldCount = deviceCount;
        final int newCount = deviceList.getCount();
        deviceCount = newCount;
        Log.b(TAG, "onDeviceListChanged, old:" + oldCount + "; new:" + newCount);
        try {
            if (dialog != null) {
                dialog.refresh();
            }
            if (listener != null) {
                // Only crossings of zero are reported: going from 0 to 3 devices sends
                // onEmptyChanged(host, true), from 3 to 0 sends false, and from 3 to 5 sends
                // nothing.
                if (oldCount == 0 && newCount > 0) {
                    listener.onEmptyChanged(host, true);
                } else if (newCount == 0 && oldCount > 0) {
                    listener.onEmptyChanged(host, false);
                }
            }
        } catch (Throwable e) {
            // Anything thrown by the refresh or the listener is logged and swallowed; deviceCount
            // was already updated, so the next change compares against the right count.
            Log.p(TAG, "error invoking DeviceListListener event", e);
        }
    }

    private void showDeviceDialog() {
        Log.b(TAG, "invokeDeviceDialog");
        // The check is repeated inside the runnable because the runnable may run later; two quick
        // show calls could otherwise both pass this check and open two dialogs.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        ResourceUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                // Configuration runs before the dialog is created, so the adapter already holds
                // the current service ids, data sources, listener, selection mode and initial
                // devices when the list is bound.
                configure(DevicePicker.this);
                dialog = PickerDialog.create(context);
                dialog.show(context, anchorView,deviceList,
                        itemClickListener, dismissListener, title,
                        description, dialogView);
                Log.i(TAG, "DevicePicker_ShowDialog", "Perf Logging", Log.LogHandler.PerfIndicator.END);
            }
        });
    }

    public void setFilter(DeviceFilter filter) {
        deviceList.setCustomFilter(filter);
    }

    public void setComparator(Comparator<Device2> comparator) {
        deviceList.setComparator(comparator);
    }

    public void setInitialDevices(List<Device2> initialDevices) {
        this.initialDevices = initialDevices;
    }

    public void setListener(DeviceListListener listener) {
        this.listener = listener;
        deviceList.setListener(listener);
    }

    public void setMaxRows(int rows) {
        deviceList.setMaxCount(rows);
    }

    public void setMultipleSelect(boolean flag) {
        this.multipleSelect = flag;
    }

    public DeviceListListener getListener(){
        return listener;
    }

    public void setServiceIds(List<String> serviceIds) {
        this.serviceIds = serviceIds;
        deviceList.setServiceIds(serviceIds);
    }

    public void setSubTitleText(String text) {
        description = text;
    }

    public void setTitleText(String text) {
        title = text;
    }

    /**
     * Sets the transports used for discovering devices.
     * @param transports transports to allow
     */
    public final void setTransports(Set<String> transports) {
        deviceList.setAllowedTransports(transports);
    }

    public void setSelectionEnabled(boolean includeSelf) {
        deviceList.setIncludeSelf(includeSelf);
    }

    public void tearDown() {
        synchronized (this) {
            Log.b(TAG, "tearDown");
            deviceList.stop();
            // Resetting to not ready means a later onWindowAttached will not start the adapter
            // until the connection again reports connected.
            state = STATE_NOT_READY;
            // release service
            CymeRenPlatform.unbind(connectionListener);
        }
    }

    private static void configure(DevicePicker picker) {
        picker.applyConfiguration();
    }

    private void applyConfiguration() {
        // The caller's listener is taken off the adapter while it is reattached and refilled and
        // is restored only afterwards, so this setup work is not passed on to the caller.
        deviceList.setListener(null);
        deviceList.onAttachToWindow();
        deviceList.setServiceIds(serviceIds);
        // Every data source kept by addDataSource is handed to the adapter again on each show,
        // after the reattach above.
        for (DeviceDataSource dds : dataSources) {
            deviceList.addDataSource(dds);
        }
        deviceList.setListener(listener);
        deviceList.setMultiSelect(multipleSelect);

        if (initialDevices == null || initialDevices.isEmpty()) {
            // With no initial devices set, the local device becomes the only initial device; the
            // result is stored, so later shows reuse it, and Arrays.asList makes it a fixed-size
            // list.
            initialDevices = Arrays.asList(CymeRenUtil.getLocalDevice(false));
        }
        deviceList.setInitialDevices(initialDevices);
    }

    public void addDataSource(DeviceDataSource dds) {
        // Keeping the source here lets applyConfiguration hand it to the adapter again at each
        // show; clear empties this list.
        dataSources.add(dds);
        deviceList.addDataSource(dds);
    }

    public void onWindowAttached() {
        synchronized (this) {
            Log.b(TAG, "onAttachedToWindow");
            // Binding again here pairs with the unbind in tearDown, which the host calls when it
            // is detached.
            boolean ready = CymeRenPlatform.bind(context,
                    connectionListener);
            if (!ready) {
                state = STATE_NOT_READY;
            }
            // The adapter starts here only if a connection was already reported. Otherwise
            // onCalbeDorReady starts it.
            if (state == STATE_READY) {
                deviceList.start();
            }
        }
    }

    public void show(View anchor) {
        anchorView = anchor;
        showDeviceDialog();
    }

    public void onCalbeDorReady() {
        Log.b(TAG, "onCalbeDorReady");
        state = STATE_READY;
        deviceList.start();
    }

    public void clear() {
        dataSources.clear();
        // Only the stored data sources are cleared here; the adapter is reattached, and the next
        // show hands it only sources added after this call.
        deviceList.onAttachToWindow();
    }

    @Override
    public View getView() {
        return host;
    }

}
