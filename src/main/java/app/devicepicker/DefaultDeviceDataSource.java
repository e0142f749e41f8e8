/*
 * Keeps a live map from device UUID to the service id the device was found under (EMPTY when no
 * service-id filter applies), and tells registered listeners about changes. start runs on the main
 * executor: it marks the source ready, starts a callback server registered with the registrar, and
 * runs any fill requested earlier. A fill queries the registrar over one connection and replaces
 * the map wholesale. Between fills, onServiceAdded and onServiceRemoved edit single entries under
 * the instance lock, and notifyAdded and notifyRemoved report them. getDevices turns the UUID keys
 * back into device objects.
 */
package app.devicepicker;

import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.services.WPProcessor;
import com.zalsalia.cymeren.services.WPServer;
import com.zalsalia.cymeren.util.Log;

import org.apache.thrift.TException;

import discovery.PlatformManager;

import app.auth.RouteTypes;
import auth.ServiceConnection;
import app.auth.StringUtil;
import app.auth.AsyncExecutor;
import app.auth.TransportUtil;
import app.auth.CymeRenUtil;

import app.connection.Description2;
import app.connection.Device2;

import util.MessageBuilder;

import app.transport.BridgeEndpoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.apache.thrift.server.TServer;

/**
 * Maintains a list of devices info that can be filtered.
 */
public class DefaultDeviceDataSource implements DeviceDataSource {

    public static final String TAG = "DefaultDeviceDataSource";

    /**
     * Marker value for a device stored without a service id; getExplorer turns it back into null.
     */
    public static final String EMPTY = "";

    /**
     * Null or empty means no filter: queries and added events then accept devices for any service.
     */
    public final List<String> serviceIds;
    /**
     * Keyed by device UUID, valued by matching service id or EMPTY. A concurrent map because
     * getDevices and getExplorer read it without taking the instance lock that writers hold.
     */
    public final Map<String, String> devices;

    /**
     * Created once by startServing and kept after stopServing, so a later start reuses the same
     * server and processor.
     */
    public WPServer service;
    public RegistrarCallback processor;
    public final List<DeviceDataSourceListener> listeners;
    /**
     * Set by the start task; while false, requestFill only records the request in pending.
     */
    public volatile boolean ready;
    public volatile boolean pending;
    /**
     * Read only by fillDeviceList; the added and removed event paths ignore it.
     */
    public boolean includeSelf;
    /**
     * Wire transport names a device route must match; defaults to inet and cloud. Replaced under
     * the instance lock by setAllowedTransports.
     */
    public final Set<String> allowedTransports;

    @Deprecated
    public DefaultDeviceDataSource() {
        // Always throws; instances come from the constructor taking service ids.
        throw new UnsupportedOperationException(
                "Please use DefaultDeviceDataSourceCache.getDataSource to get " +
                        "DefaultDeviceDataSource instance.");
    }

    public DefaultDeviceDataSource(List<String> serviceIds) {
        this.serviceIds = serviceIds;
        this.listeners = new CopyOnWriteArrayList<DeviceDataSourceListener>();
        this.devices = new ConcurrentHashMap<String, String>();
        this.allowedTransports = new HashSet<String>();
        initTransports();
        this.ready = false;
        // Starting pending makes the first start perform an initial fill without an explicit
        // request.
        this.pending = true;
    }


    private void initTransports() {
        allowedTransports.add("inet");
        allowedTransports.add("cloud");
    }

    /**
     * True only for a UUID not yet in candidates whose routes include an allowed, started
     * transport. The first service id to find a device wins: if both sids A and B report it, the
     * entry keeps A.
     */
    private boolean isNewCandidate(Map<String, String> candidates, Device2 device2) {
        // check and see if we already have the device2
        if (!candidates.containsKey(device2.getUuid())) {
            return hasAllowedTransport(device2);
        }

        return false;
    }

    /**
     * Requires the UUID to be present, the removed sid to be configured (or no filter), and the
     * transport to be allowed after wire conversion. The sid is checked against the configured
     * list, not against the value stored for this device.
     */
    private boolean isRemovalMatch(Device2 device2, String sid, String transport) {
        synchronized (this) {
            if (!devices.containsKey(device2.getUuid())) {
                return false;
            }

            if ((serviceIds == null || serviceIds.isEmpty()) ||
                    serviceIds.contains(sid)) {
                return matchesTransport(transport);
            }

            return false;
        }
    }

    /**
     * Server creation happens once; start and callback registration run only when the server is
     * not already serving. Registration follows start so the registrar gets a live callback. A
     * TException is logged and the source stays ready without callbacks.
     */
    private void startServing() {
        if (service == null) {
            processor = new RegistrarCallback(this);
            service = CymeRenUtil.createDefaultServer(
                    DefaultDeviceDataSource.class.getSimpleName(), new WPProcessor[]{processor});
        }
        if (!((TServer) service).isServing()) {
            try {
                Log.b(TAG, "setUp - starting callback:" + service);
                service.start();

                CymeRenUtil.registerDeviceCallback(processor.getCallback());
            } catch (TException E) {
                Log.e(TAG, "Internal Error. Registrar down after got " +
                        "service up notification.", E);
            }
        }
    }

    /**
     * Deregisters the callback before stopping the server. A failed deregistration is logged, and
     * the server is still stopped.
     */
    private void stopServing() {
        if (service != null) {
            Log.b(TAG, "tearDown - regular tearDown");
            try {
                CymeRenUtil.deregisterDeviceCallback(processor.getCallback());
            } catch (TException e) {
                Log.e(TAG, "exception in tearDown", e);
            }

            Log.b(TAG, "tearDown - stopping callback:" + service);
            service.stop();
        }
    }

    /**
     * Runs query, listener notification and registrar update in that order on the main executor.
     * Listeners and the registrar therefore see the freshly filled map.
     */
    private void fillDeviceListAsync() {
        AsyncExecutor.executeOnMainNamed(DefaultDeviceDataSource.class.getSimpleName() + "_fill",
                new Runnable() {
            @Override
            public void run() {
                fillDeviceList(serviceIds);
                notifyListeners();
                CymeRenUtil.updateRegistrarDevices(getDevices());
            }
        });
    }

    /**
     * The network query runs outside the lock. Only the clear-and-refill takes the lock, so event
     * handlers cannot interleave with the swap. When includeSelf is set, the local device is added
     * with EMPTY unless the query already returned it.
     */
    private void fillDeviceList(List<String> serviceIds) {
        Log.b(TAG, "fillDeviceList");
        Map<String, String> devices = queryDevices(serviceIds);
        synchronized (this) {
            this.devices.clear();
            this.devices.putAll(devices);
            if (this.includeSelf && !this.devices.containsKey(CymeRenUtil.getLocalUuid())) {
                this.devices.put(CymeRenUtil.getLocalUuid(), EMPTY);
            }
        }
        Log.b(TAG, MessageBuilder.of("Devices running, count=").append(this.devices.size()).toString());
    }

    /**
     * With no filter, one unrouted query stores every candidate with EMPTY. Otherwise one query
     * runs per service id, in list order. A TException stops the loop, and the devices gathered so
     * far are returned. The connection is closed in every case.
     */
    private Map<String, String> queryDevices(List<String> serviceIds) {
        Map<String, String> map = new HashMap<String, String>();
        ServiceConnection<Registrar.Iface, Registrar.Client> connection = null;
        try {
            connection = CymeRenUtil.connectToRegistrar();
            if (serviceIds == null || serviceIds.isEmpty()) {
                List<Device2> devices = connection.getClient().getKnownDevices(null);
                for (Device2 device2 : devices) {
                    if (isNewCandidate(map, device2)) {
                        map.put(device2.getUuid(), EMPTY);
                    }
                }
            } else {
                for (String sid : serviceIds) {
                    RouteTypes.NamedRoute route = new RouteTypes.NamedRoute(sid);
                    List<Device2> devices = connection.getClient().getKnownDevices(route);
                    for (Device2 device2 : devices) {
                        if (isNewCandidate(map, device2)) {
                            map.put(device2.getUuid(), sid);
                        }
                    }
                }
            }
        } catch (TException exp) {
            Log.e(TAG, "Exception when filling device list:", exp);
        } finally {
            if (connection != null) {
                connection.close();
            }
        }
        return map;
    }

    /**
     * UUIDs the registry cannot resolve are dropped. The HashSet result has no defined order.
     */
    private Set<Device2> resolveDevices(Set<String> sids) {
        HashSet<Device2> devices = new HashSet<Device2>();
        for (String aSid : sids) {
            Device2 device2 = CymeRenUtil.getDevice(aSid);
            if (device2 != null) {
                devices.add(device2);
            }
        }
        return devices;
    }

    private boolean matchesTransport(String transport) {
        // Converted to the wire name first, because allowedTransports holds wire names.
        transport = TransportUtil.toWireTransport(transport);
        return allowedTransports.contains(transport);
    }

    /**
     * A transport is available only when the platform manager instance exists and its channel for
     * that name exists and has started.
     */
    private boolean isServiceAvailable(String serviceName) {
        PlatformManager pfm = PlatformManager.peekInstance();
        if (pfm == null) {
            return false;
        }

        BridgeEndpoint endpoint = pfm.getChannel(serviceName);
        return endpoint != null && endpoint.isStarted();
    }

    /**
     * Listeners run on the caller's thread; from onServiceAdded that is while this instance's lock
     * is held.
     */
    private void notifyAdded(Device2 device2) {
        for (DeviceDataSourceListener listener : listeners) {
            listener.onDeviceAdded(this, device2);
        }
    }

    private void notifyRemoved(Device2 device2) {
        for (DeviceDataSourceListener listener : listeners) {
            listener.onDeviceRemoved(this, device2);
        }
    }

    /**
     * With no filter, any new candidate is stored with EMPTY. With a filter, it is stored only
     * when the description's sid equals a configured id, and the break keeps it to one put and one
     * notification.
     */
    public void onServiceAdded(Device2 dev, Description2 description, String transport) {
        synchronized (this) {
            Log.b(TAG, "serviceAdded - " + description.toString() + " ; "
                    + CymeRenUtil.deviceDescription(dev) + ", explorer=" + transport);

            if (isNewCandidate(devices, dev)) {
                if (serviceIds == null || serviceIds.isEmpty()) {
                    devices.put(dev.getUuid(), EMPTY);
                    notifyAdded(dev);
                } else {
                    for (String sid : serviceIds) {
                        if (sid.equals(description.sid)) {
                            devices.put(dev.getUuid(), sid);
                            notifyAdded(dev);
                            break;
                        }
                    }
                }
            }
        }
    }

    public void onServiceRemoved(Device2 device2, Description2 description, String transport) {
        synchronized (this) {
            Log.b(TAG, "serviceRemoved - " + description.toString() + " ; "
                    + CymeRenUtil.deviceDescription(device2) + ", explorer=" + transport);
            if (isRemovalMatch(device2, description.getSid(), transport)) {
                Log.b(TAG, "serviceRemoved - removing matching device:"
                        + CymeRenUtil.deviceDescription(device2) + ", explorer=" + transport);
                devices.remove(device2.getUuid());
                notifyRemoved(device2);
            }
        }
    }

    /**
     * The argument is ignored; a refill uses the ids given at construction.
     */
    @Deprecated
    public void refreshDevices(List<String> serviceIds) {
        requestFill();
    }

    public final void setAllowedTransports(Set<String> allowedTransports) {
        synchronized (this) {
            this.allowedTransports.clear();
            // Null restores the default inet and cloud set, rather than leaving it empty.
            if (allowedTransports == null) {
                initTransports();
            } else {
                this.allowedTransports.addAll(allowedTransports);
            }
        }
    }

    /**
     * Starts this data source.
     */
    public void start() {
        AsyncExecutor.executeOnMainNamed(DefaultDeviceDataSource.class.getSimpleName()
                + "_setup",
                new Runnable() {
                    @Override
                    public void run() {
                        Log.b(TAG, "setUp");
                        // ready is set before startServing so a requestFill arriving during setup
                        // fills at once. pending is consumed here at most once per start.
                        ready = true;
                        startServing();
                        if (pending) {
                            fillDeviceListAsync();
                            pending = false;
                        }
                    }
                });
    }

    public void setIncludeSelf(boolean includeSelf) {
        // Takes effect at the next fill only.
        this.includeSelf = includeSelf;
    }

    /**
     * Stop this data source.
     */
    public void stop() {
        AsyncExecutor.executeOnMainNamed(DefaultDeviceDataSource.class.getSimpleName()
                + "_tearDn",
                new Runnable() {
                    @Override
                    public void run() {
                        Log.b(TAG, "tearDown");
                        // After this, requestFill only sets pending. Clearing pending means a
                        // later start fills only if a request arrives in between.
                        ready = false;
                        stopServing();
                        pending = false;
                    }
                });
    }

    /**
     * Return a copy of the current device list.
     */
    @Override
    public List<Device2> getDevices() {
        // Works on a snapshot of the current keys. Devices the registry no longer knows are left
        // out.
        ArrayList<Device2> copy = new ArrayList<Device2>();
        Set<Device2> devs = resolveDevices(devices.keySet());
        copy.addAll(devs);

        //move local device to top.
        int localDeviceIndex = -1;
        for (int i = 0; i < copy.size(); i++) {
            if (CymeRenUtil.isLocalDevice(copy.get(i))) {
                localDeviceIndex = i;
                break;
            }
        }
        if (localDeviceIndex >= 0) {
            // The first local device found is moved to index 0; the others keep the set's
            // iteration order.
            copy.add(0, copy.remove(localDeviceIndex));
        }
        return copy;
    }

    /**
     * Notifies all of the listeners that the search is complete.
     */
    @Override
    public void notifyListeners() {
        for (DeviceDataSourceListener listener : listeners) {
            listener.onSearchComplete(this);
        }
    }

    /**
     * Adds the {@code listener} - The listener to register.
     */
    @Override
    public void addListener(DeviceDataSourceListener listener) {
        // Skips a listener already registered, as judged by equals.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Returns null for a null or empty argument, for an unknown key and for the EMPTY marker;
     * otherwise returns the stored service id.
     */
    public String getExplorer(String sid) {
        if (StringUtil.isNullOrEmpty(sid)) {
            return null;
        }
        String serviceId = devices.get(sid);
        if (EMPTY.equals(serviceId)) {
            // empty string means no service-id filter was applied
            return null;
        }
        return serviceId;
    }

    public List<String> copyServiceIds() {
        if (serviceIds == null) {
            return null;
        }
        // A fresh copy, with null kept as null, so the cache can look this source up under the
        // same key it was stored with.
        return new ArrayList<String>(serviceIds);
    }

    public boolean hasAllowedTransport(Device2 device2) {
        // A null device, or one with no routes, is never allowed. Otherwise one route key that is
        // both allowed and has a started channel is enough.
        if (device2 != null && device2.getRouteCount() != 0) {
            Set<String> transportKeys = device2.getRoutes().keySet();
            for (String key : transportKeys) {
                if (allowedTransports.contains(key) && isServiceAvailable(key)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Fills now when started; otherwise defers the fill to the next start.
     */
    public void requestFill() {
        synchronized (this) {
            if (this.ready) {
                fillDeviceListAsync();
            } else {
                this.pending = true;
            }
        }
    }

    public void logSearchComplete() {
        Log.b(TAG, "searchComplete");
    }

    /**
     * Null and empty count as the same. Otherwise List.equals is used, which is order-sensitive:
     * [a, b] does not match [b, a].
     */
    public boolean isSameServiceIds(List<String> ids) {
        if ((this.serviceIds == null || this.serviceIds.isEmpty())
                && (ids == null || ids.isEmpty())) {
            return true;
        }
        if (this.serviceIds != null && this.serviceIds.equals(ids)) {
            return true;
        }
        return false;
    }

    public void removeListener(DeviceDataSourceListener listener) {
        listeners.remove(listener);
    }
}
