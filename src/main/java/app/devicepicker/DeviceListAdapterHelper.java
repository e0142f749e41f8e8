package app.devicepicker;

import android.content.Context;

import com.zalsalia.cymeren.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.connection.Device2;

/**
 * CalbeDor helper class for the device list adapter.
 */
public class DeviceListAdapterHelper implements DeviceDataSourceListener {
    /**
     * Bridges device data sources to the adapter. Device additions and removals from listener
     * callbacks are posted to the main thread before they touch the adapter.
     */
    private final static String TAG = "DeviceListArrayAdapterHelper";

    private final DeviceListArrayAdapter adapter;
    private final List<DeviceDataSource> dataSources;
    private DeviceFilter filter;
    /**
     * Include-self value kept until a default data source exists. setMultiSelect stores it here
     * while dataSource is null, and setUpDataSource applies it.
     */
    private boolean initialFlag = false;
    private DefaultDeviceDataSource dataSource;
    /**
     * Set by start() and cleared by tearDown(), so a data source created later by setServiceIds
     * starts right away.
     */
    private volatile boolean active = false;

    /**
     * Applied only when a new default data source is set up. Changing it later leaves the current
     * source as it is.
     */
    private Set<String> transports;
    public DeviceListAdapterHelper(Context context,
            DeviceListArrayAdapter adapter) {
        this.adapter = adapter;
        dataSources = new ArrayList<DeviceDataSource>();
    }

    /**
     * The list is iterated later on the main thread, not during this call.
     */
    private void filterAndAddDevices(final List<Device2> devices) {
        Log.b(TAG, "filterAndAddToAdapter - received device count:"
                + devices.size());
        ResourceUtil.runOnMainThread(new Runnable() {
            /**
             * Method to check if the device is acceptable based on predefined
             * rules and custom filter.
             * 
             * @param device
             *            - device to check
             * @return true if the device is not yet in the adapter and matches
             *         the custom filter, if any
             */
            private boolean isAccepted(Device2 device) {
                // Duplicates are checked against the adapter's rows only, so a device reported by
                // several sources is added once.
                return adapter.getPositionOf(device) < 0 && // not present in
                                                            // the adapter
                        (filter == null || filter.matches(device)); // and match
                                                                    // the
                                                                    // provided
                                                                    // filter
            }

            @Override
            public void run() {
                Log.i(TAG, "DevicePicker_CustomFilter","Perf Logging", Log.LogHandler.PerfIndicator.START);
                for (Device2 device : devices) {
                    if (isAccepted(device)) {
                        adapter.addDevice(device);
                    }
                }
                Log.i(TAG, "DevicePicker_CustomFilter","Perf Logging", Log.LogHandler.PerfIndicator.END);

                // Sort and notify once per batch rather than once per device. This also runs when
                // nothing was accepted.
                adapter.sortDevices();
                adapter.notifyDataSetChanged();
                Log.i(TAG, "DevicePicker_AddToDialog","Perf Logging", Log.LogHandler.PerfIndicator.END);

            }
        });
    }

    private void setUpDataSource(List<String> serviceIds) {
        synchronized (this) {
            Log.b(TAG,
                    "setUpDefaultDataSource - set up new defaultDS");
            // Every source obtained from the shared cache here is paired with releaseDataSource in
            // tearDownDataSource.
            dataSource = DefaultDeviceDataSourceCache
                    .getDataSource(serviceIds);
            // Listener, include-self and transports are set before start and refresh, so the first
            // results already honor them.
            dataSource.addListener(this);
            dataSource.setIncludeSelf(initialFlag);
            dataSource.setAllowedTransports(transports);
            // Start only if start() was already called. Otherwise start() starts it later.
            if (active) {
                dataSource.start();
            }
            dataSource.refreshDevices(serviceIds);
        }
    }

    private void tearDownDataSource() {
        synchronized (this) {
            Log.b(TAG, "tearDownDefaultDataSource - clean up old defaultDS");
            // Null when nothing was set up or it was already torn down, so repeated calls do
            // nothing.
            if (dataSource != null) {
                dataSource.removeListener(this);
                DefaultDeviceDataSourceCache.releaseDataSource(dataSource);
                dataSource = null;
            }
        }
    }

    @Override
    public void onDeviceAdded(DeviceDataSource source, final Device2 device) {
        Log.b(TAG, "deviceAdded");
        // Single additions go through the same filtered main-thread path as batches.
        List<Device2> update = new ArrayList<Device2>();
        update.add(device);
        filterAndAddDevices(update);
    }

    @Override
    public void onDeviceRemoved(DeviceDataSource source, final Device2 device) {
        ResourceUtil.runOnMainThread(new Runnable() {
           
            @Override
            public void run() {
                Log.b(TAG, "deviceRemoved");
                adapter.removeDevice(device);
                adapter.notifyDataSetChanged();
               
            }
        });
     
    }

    @Override
    public void onSearchComplete(DeviceDataSource source) {
        Log.b(TAG, "update");
        // A finished search resubmits the source's full list; rows already in the adapter are
        // skipped by isAccepted.
        filterAndAddDevices(source.getDevices());
    }

    /**
     * Adds a DeviceDataSource to the list of data sources
     * 
     * @param dataSource
     *            data source from which devices will be overlayed on top of the
     *            default device list
     */
    public void addDataSource(DeviceDataSource dataSource) {
        Log.b(TAG, "addDataSource");
        // Adding the same source twice does nothing, so it is never registered as a listener
        // twice. Its current devices show at once, without waiting for a search.
        if (!dataSources.contains(dataSource)) {
            dataSource.addListener(this);
            dataSources.add(dataSource);
            filterAndAddDevices(dataSource.getDevices());
        }
    }

    /**
     * Do a lookup of the device matching the given id.
     * 
     * @param wpid
     *            the id to resolve
     * @return the lookup result of the default data source, or null if there
     *         is no default data source
     */
    public String lookupDevice(String wpid) {
        synchronized (this) {
            return dataSource != null ? dataSource.getExplorer(wpid) : null;
        }
    }

    public void onDetach() {
        Log.b(TAG, "onDetach");
    }

    /**
     * Method to clear all data sources and devices
     */
    public void clear() {
        // The default data source is untouched; only overlay sources and adapter rows are cleared.
        dataSources.clear();
        adapter.clear();
    }

    /**
     * Method to set a custom filter for restricting the data details
     * 
     * @param filter
     *            - custom filter with logic to filter the data
     */
    public void setCustomFilter(DeviceFilter filter) {
        Log.b(TAG, "setCustomFilter");
        // Applies only to devices added afterwards. Rows already in the adapter are not rechecked.
        this.filter = filter;
    }

    /**
     * Method to set the service ids
     * 
     * @param serviceIds
     *            - list of services ids to filter the devices
     */
    public void setServiceIds(List<String> serviceIds) {
        synchronized (this) {
            Log.b(TAG, "setServiceIds : " + serviceIds);
            // The same service ids keep the existing source and only ask it to fill again, with no
            // release and no new cache lookup.
            boolean reuse = dataSource != null
                    && dataSource.isSameServiceIds(serviceIds);
            if (reuse) {
                Log.b(TAG,
                        "setServiceIds - reusing same defaultDS as sids are the same");
                dataSource.requestFill();
            } else {
                // The old source is detached and released before the field is replaced. Both
                // helpers lock this again, which is allowed because Java monitors are reentrant.
                tearDownDataSource();
                setUpDataSource(serviceIds);
            }
        }
    }

    /**
     * Set the transports for discovering devices
     * 
     * @param transports
     *            - transports to allow
     */
    public final void setTransports(Set<String> transports) {
        synchronized (this) {
            Log.b(TAG, "setUp");
            this.transports = transports;
        }
    }

    /**
     * Starts the default data source, now or as soon as it is set up.
     */
    public void start() {
        synchronized (this) {
            Log.b(TAG, "setUp");
            if (dataSource != null) {
                dataSource.start();
            }
            // Set even without a data source, so setUpDataSource starts one later.
            active = true;
        }
    }

    /**
     * Method to set the flag to include if device running app is not in the
     * list
     * 
     * @param flag
     *            - flag to set
     */
    public void setMultiSelect(boolean flag) {
        synchronized (this) {
            // With no source yet, the flag is kept for setUpDataSource. Otherwise it goes to the
            // live source.
            if (dataSource == null) {
                initialFlag = flag;
            } else {
                dataSource.setIncludeSelf(flag);
            }
        }
    }

    /**
     * Releases the default data source and marks the helper as stopped.
     */
    public void tearDown() {
        synchronized (this) {
            Log.b(TAG, "tearDown");
            tearDownDataSource();
            // Cleared so a source set up after teardown is not started until start() is called
            // again.
            active = false;
        }
    }

}
