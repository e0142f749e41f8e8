/*
 * An Android list adapter for a device picker that shows DeviceWrapper rows and keeps its own
 * selection list separate from the items. DeviceListAdapterHelper, built with this adapter, takes
 * service ids, transports, filters, data sources and lifecycle calls, and resolves a device UUID
 * to a service id. Depending on whether the row layout holds a radio button, rows bind either a
 * radio button or a text-and-check row. Clicks reach selectItem, which updates the selection,
 * reports it to the DeviceListListener and, in single-select mode, dismisses the container.
 * notifyDataSetChanged also tells the container that the list changed.
 */
package app.devicepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalsalia.cymeren.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import app.auth.CymeRenUtil;

import app.connection.Device2;

import util.MessageBuilder;

/**
 * Array adapter for showing Cymeren destination picker.
 */
public class DeviceListArrayAdapter extends ArrayAdapter<DeviceWrapper> {

    public static final String TAG = "DeviceListArrayAdapter";

    /**
     * Static and rewritten by each constructor through resolveLayoutId, so every adapter inflates
     * the layout chosen by the most recently built one.
     */
    public static int layoutId;

    /**
     * Membership goes through contains and remove, so a fresh wrapper for a device matches only
     * when DeviceWrapper equality treats the two as equal.
     */
    public final List<DeviceWrapper> selection;

    public final Context context;
    public final DeviceListAdapterHelper idResolver;
    public Comparator<Device2> comparator;
    /**
     * Zero means no cap on the reported count.
     */
    public int maxCount;
    public boolean multiSelect;
    public PickerView container;
    public DeviceListListener listener;
    /**
     * One handler instance, shared by every radio row.
     */
    public final ClickHandler clickHandler;

    public DeviceListArrayAdapter(Context context) {
        // resolveLayoutId also sets the static layoutId, which must be set before rows are built.
        super(context, resolveLayoutId(context));
        this.container = null;
        this.maxCount = 0;
        this.multiSelect = false;
        this.clickHandler = new ClickHandler();

        this.context = context;
        this.selection = new ArrayList<DeviceWrapper>();
        this.idResolver = new DeviceListAdapterHelper(context, this);
    }

    public void setMaxCount(int max) {
        maxCount = max;
    }

    public void setMultiSelect(boolean multiSelect) {
        Log.b(TAG, "setMultiSelect");
        this.multiSelect = multiSelect;
    }

    /**
     * Changes only the selection, not the adapter items, and does not refresh the view. A device
     * already selected is not added twice.
     */
    public void setSelected(Device2 dev, boolean isSelected) {
        Log.b(TAG, MessageBuilder.of("setSelected:").append(CymeRenUtil.deviceDescription(dev)).append(";")
                                                   .append(isSelected).toString());

        DeviceWrapper object = new DeviceWrapper(dev);
        if (isSelected) {
            if (!isSelected(object)) {
                selection.add(object);
            }
        } else {
            selection.remove(object);
        }
    }

    public void setServiceIds(List<String> serviceIds) {
        Log.b(TAG, "setServiceIds");
        idResolver.setServiceIds(serviceIds);
    }

    public void setAllowedTransports(Set<String> allowedTransports) {
        idResolver.setTransports(allowedTransports);
    }

    public void start() {
        Log.b(TAG, "setUp");
        idResolver.start();
    }

    public void setIncludeSelf(boolean includeSelf) {
        idResolver.setMultiSelect(includeSelf);
    }

    /**
     * Sorts in place, and only when a comparator is set; the perf START and END markers bracket
     * the sort.
     */
    public void sortDevices() {
        Log.i(TAG, "DevicePicker_Sort", "Perf Logging", Log.LogHandler.PerfIndicator.START);
        if (comparator != null) {
            super.sort(comparator);
        }
        Log.i(TAG, "DevicePicker_Sort", "Perf Logging", Log.LogHandler.PerfIndicator.END);
    }

    public void stop() {
        Log.b(TAG, "tearDown");
        idResolver.tearDown();
    }

    public void addDevice(Device2 device) {
        super.add(new DeviceWrapper(device));
    }

    @Override
    public void clear() {
        Log.b(TAG, "clear");
        // The selection is dropped together with the items.
        clearSelection();
        super.clear();
    }

    public void addDevices(List<Device2> devices) {
        for (Device2 device : devices) {
            addDevice(device);
        }
    }

    public void addDataSource(DeviceDataSource dataSource) {
        Log.b(TAG, "addDataSource");
        idResolver.addDataSource(dataSource);
    }

    /**
     *
     * {@inheritDoc}
     *
     * @see android.widget.ArrayAdapter#getCount()
     */
    @Override
    public int getCount() {
        int count = super.getCount();
        // Caps the visible rows: 12 items with maxCount 5 report 5, and with maxCount 0 report 12.
        // Items past the cap stay in the adapter.
        if (maxCount > 0 && count > maxCount) {
            return maxCount;
        } else {
            return count;
        }
    }

    /**
     *
     * {@inheritDoc}
     *
     * Return a custom radio button or checkbox list item.
     *
     * @see android.widget.ListAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // The radio layout is used only when the platform check passes and the current layout has
        // a radioBtn view. hasRadioButton inflates that layout on every call.
        if (ResourceUtil.isSupported() && hasRadioButton()) {
            return buildRadioRow(position, convertView, parent);
        }
        return buildRow(position, convertView, parent);
    }

    public String getServiceId(int position) {
        DeviceWrapper object = getItem(position);
        // Yields null for a missing item; otherwise asks the helper for the value mapped to the
        // device's UUID.
        return object == null ? null : idResolver.lookupDevice(object.getDevice().getUuid());
    }

    public int getPositionOf(Device2 device) {
        return super.getPosition(new DeviceWrapper(device));
    }

    /**
     * Return the list of currently selected Devices.
     *
     * @return list of Devices
     */
    public List<Device2> getSelection() {
        Log.b(TAG, "getSelection");
        List<Device2> devs = new ArrayList<Device2>();
        // Each entry goes through toDevice, so callers get the registry's current object when one
        // exists.
        for (DeviceWrapper sel : selection) {
            devs.add(toDevice(sel));
        }
        return devs;
    }

    public List<String> getServiceIdSelection() {
        Log.b(TAG, "getServiceIdSelection");
        List<String> ids = new ArrayList<String>();
        for (DeviceWrapper sel : selection) {
            ids.add(idResolver.lookupDevice(sel.getDevice().getUuid()));
        }
        return ids;
    }

    /**
     * Needs a container, or it throws. The row tag must be a ViewHolder: plain rows carry the
     * wrapper on text1, and radio rows fall back to radioButton.
     */
    public void handleOnClick(View view) {
        Log.b(TAG, "handleOnClick");
        if (container == null) {
            throw new NullPointerException("DeviceListContainer is null");
        }
        Object aViewHolder = view.getTag();
        TextView deviceId = ((DeviceListArrayAdapter.ViewHolder) aViewHolder).text1;
        if (deviceId == null) {
            deviceId = ((DeviceListArrayAdapter.ViewHolder) aViewHolder).radioButton;
        }
        Object tag = deviceId.getTag();
        selectItem((DeviceWrapper)tag);
    }

    /**
     * {@inheritDoc}
     *
     * @see android.widget.ArrayAdapter#notifyDataSetChanged()
     */
    @Override
    public void notifyDataSetChanged() {
        Log.b(TAG, "notifyDataSetChanged");
        super.notifyDataSetChanged();
        // The container hears about the change only after the adapter has refreshed.
        if (container != null) {
            container.onDeviceListChanged();
        }
    }

    public void onDetachFromWindow() {
        Log.b(TAG, "onDetachFromWindow");
        idResolver.onDetach();
    }

    public void removeDevice(Device2 device) {
        Log.b(TAG, MessageBuilder.of("remove device:").append(CymeRenUtil.deviceDescription(device)).toString());
        setSelected(device, false);
        // Deselects first, so a removed device never stays in the selection.
        super.remove(new DeviceWrapper(device));
    }

    public void onAttachToWindow() {
        idResolver.clear();
    }

    public void setComparator(Comparator<Device2> comparator) {
        Log.b(TAG, "setComparator");
        this.comparator = comparator;
    }

    public void setContainer(PickerView container) {
        Log.b(TAG, "setContainer");
        this.container = container;
    }

    public void setCustomFilter(DeviceFilter filter) {
        Log.b(TAG, "setCustomFilter");
        idResolver.setCustomFilter(filter);
    }

    /**
     * Marks devices selected even if they are not items yet; null is ignored, and one refresh
     * follows the loop.
     */
    public void setInitialDevices(List<Device2> initialDevices) {
        Log.b(TAG, "setInitialDevices");
        if (initialDevices == null) {
            return;
        }

        for (Device2 device : initialDevices) {
            setSelected(device, true);
        }
        notifyDataSetChanged();
    }

    public void setListener(DeviceListListener listener) {
        Log.b(TAG, "setListener");
        this.listener = listener;
    }

    private void toggleSelection(DeviceWrapper selected) {
        if (isSelected(selected)) {
            selection.remove(selected);
        } else {
            selection.add(selected);
        }
    }

    /**
     * Recycles convertView through the ViewHolder. The wrapper tag on text1 is reset on every bind
     * because a recycled row may have shown another device. The check image never changes;
     * selection only toggles its visibility, and INVISIBLE keeps the row's spacing.
     */
    private View buildRow(int position, View convertView, ViewGroup parent) {
        DeviceWrapper selected = getItem(position);
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutId, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.text1 = (TextView) row.findViewById(android.R.id.text1);
            viewHolder.text2 = (TextView) row.findViewById(android.R.id.text2);
            viewHolder.checkBox = (ImageView) row.findViewById(android.R.id.checkbox);
            viewHolder.text1.setTag(selected);

            row.setTag(viewHolder);
        } else {
            ((ViewHolder) row.getTag()).text1.setTag(selected);
        }

        ViewHolder viewHolder = (ViewHolder) row.getTag();
        viewHolder.text1.setText(selected.getDevice().getFriendlyName());

        if (viewHolder.text2 != null) {
            viewHolder.text2.setVisibility(View.GONE);
        }

        if (viewHolder.checkBox != null) {
            viewHolder.checkBox.setImageResource(ResourceUtil.getResourceId(context, "drawable",
                    "btn_check_buttonless_off_amazon_dark"));
            if (isSelected(selected)) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkBox.setVisibility(View.INVISIBLE);
            }
        }

        return row;
    }

    /**
     * Prefers the registry's current object for the UUID and falls back to the wrapped device when
     * the lookup returns null.
     */
    private Device2 toDevice(DeviceWrapper object) {
        Device2 dev = CymeRenUtil.getDevice(object.getDevice().getUuid());
        return (dev == null) ? object.getDevice() : dev;
    }

    /**
     *
     * Resolves the layout id for each row.
     *
     * @param context The context used to look up the layout.
     * @return The layout id.
     */
    public static int resolveLayoutId(Context context) {
        // Uses the popup row layout when the picker icon is available, otherwise the plain row.
        String layoutName = "devicepicker_row";
        if (ResourceUtil.isDestinationPickerIconAvailable(context)) {
            layoutName = "devicepicker_popup_row";
        }
        layoutId = ResourceUtil.getResourceId(context, "layout", layoutName);
        return layoutId;
    }

    /**
     * When the layout has no radioBtn view, the row is returned unbound. Otherwise the tag, text,
     * checked state and click handler are reset on each bind for recycled rows.
     */
    private View buildRadioRow(int position, View convertView, ViewGroup parent) {
        DeviceWrapper selected = getItem(position);
        View rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(layoutId, null);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.radioButton = (RadioButton) rowView.findViewById(ResourceUtil.getResourceId(context, "id", "radioBtn"));
            rowView.setTag(viewHolder);
        }
        ViewHolder finalViewHolder = (ViewHolder) rowView.getTag();

        if (finalViewHolder.radioButton != null) {
            finalViewHolder.radioButton.setTag(selected);

            String name = selected.getDevice().getFriendlyName();
            finalViewHolder.radioButton.setText(name);
            finalViewHolder.radioButton.setChecked(isSelected(selected));
            finalViewHolder.radioButton.setOnClickListener(clickHandler);
        }

        return rowView;
    }

    /**
     * Used by both click paths. overlay is null when there is no container, and listener
     * exceptions are logged and not thrown. Both branches end with notifyDataSetChanged so the
     * checks redraw.
     */
    private void selectItem(DeviceWrapper selected) {
        View overlay;
        overlay = container == null ? null : container.getView();

        // Single select: the click always leaves exactly this device selected, even if it was
        // already selected. The dismissal is posted to the main thread after the listener call.
        if (!multiSelect) {
            // clear the currently selected items because single-select is enabled
            clearSelection();

            // update selection with the new item
            setSelected(selected.getDevice(), true);

            // fire the selected event if a listener exists
            if (listener != null) {
                String serviceId = selected.getDevice().getUuid();
                try {
                    listener.onDeviceSelected(overlay, toDevice(selected),
                            idResolver.lookupDevice(serviceId));
                } catch (Exception e) {
                    Log.p(TAG, "error invoking DeviceListListener event", e);
                }
            }
            // Dismiss the picker on the main thread
            if (container != null) {
                ResourceUtil.runOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        container.dismiss();
                    }
                });
            }
        } else {
            // multi-select is enabled, toggle selection
            toggleSelection(selected);

            // get the newly toggled status
            boolean isSelected = isSelected(selected);

            if (listener != null) {
                String serviceId = selected.getDevice().getUuid();
                try {
                    if (isSelected) {
                        listener.onDeviceSelected(overlay, toDevice(selected),
                                idResolver.lookupDevice(serviceId));
                    } else {
                        listener.onDeviceDeselected(overlay, toDevice(selected),
                                idResolver.lookupDevice(serviceId));
                    }
                } catch (Exception e) {
                    Log.p(TAG, "error invoking DeviceListListener event", e);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Inflates the whole row layout only to check for the radioBtn view.
     */
    private boolean hasRadioButton() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RadioButton radioButton = (RadioButton) inflater.inflate(layoutId, null).findViewById(
                ResourceUtil.getResourceId(context, "id", "radioBtn"));
        return radioButton != null;
    }

    private boolean isSelected(DeviceWrapper object) {
        return selection.contains(object);
    }

    private void clearSelection() {
        selection.clear();
    }

    public static class ViewHolder {
        public ImageView checkBox;
        public RadioButton radioButton;
        public TextView text1;
        public TextView text2;
    }

    /**
     * Expects the clicked view's tag to be the DeviceWrapper set in buildRadioRow.
     */
    public class ClickHandler implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Log.b(TAG, "ClickListener:onClick:" + v);
            Object aViewHolder = v.getTag();
            selectItem((DeviceWrapper)aViewHolder);
        }

    }
}
