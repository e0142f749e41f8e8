/*
 * Keeps discovery listeners in step with a remote endpoint discovery service. Each listener's
 * SearchFilter becomes a string map that is registered as a service filter against the callback
 * processor's callback. Updates come back through onServicesUpdated and completeRefresh, which
 * find listeners by equal maps and hand them DeviceInfo lists built from FilterResults, querying
 * AuthDaemonInternal for device-flagged services. Per-listener refresh state lives in
 * listenerState and refreshEntries, both changed under the refreshEntries lock, while filter
 * registration locks listenerFilters. onPlatformReady builds and starts the callback server,
 * onPlatformNotReady force-stops it and drops all local state, and shutdown also removes the
 * remote filters.
 */
package com.zalsalia.cymeren.platform;

import javax.annotation.concurrent.GuardedBy;
import androidx.annotation.NonNull;

import com.zalsalia.cymeren.security.service.AuthDaemonInternal;
import com.zalsalia.cymeren.service.EndpointDiscovery;
import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.services.WPProcessor;
import com.zalsalia.cymeren.services.WPServer;
import com.zalsalia.cymeren.util.Log;
import com.zalsalia.calbedor.WPNotReadyException;

import app.connection.Description2;
import app.connection.Device2;
import app.connection.FilterResult;
import app.connection.Route2;

import discovery.EndpointLists;
import discovery.ServiceDiscoveryCallback;

import endpoint.DeviceEndpoint;
import app.endpoint.EndpointImpl;

import filters.FilterKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.thrift.TException;

import search.DiscoveryManager;
import search.DiscoveryResult;
import search.SearchFilter;
import search.Validator;

import auth.ServiceConnection;
import app.auth.StringUtil;
import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;

import calbedor.DeviceInfo;

public class DiscoveryManagerImpl implements DiscoveryManager {
    public static final String TAG = "DiscoveryManagerImpl";
    /**
     * Shared by every connection made in createEndpointDiscoveryClient to reach the filter
     * service.
     */
    public static Description2 endpointDescription = new Description2("amzn.endpoint", null, 3, 0, 0, (short) 1);
    public static final int poolSize = 10;
    /**
     * Created once in startWhisperServer and kept across server restarts. Its callback is passed
     * on every add, remove and refresh call, so it must be set before any of those run.
     */
    public ServiceDiscoveryCallback callbackProcessor;
    /**
     * Holds one converted filter map per listener, because addListener rejects a listener that is
     * already present. Several listeners may hold equal maps, and one update then reaches all of
     * them.
     */
    public ConcurrentMap<DiscoveryListener, Map<String, String>> listenerFilters = new ConcurrentHashMap<>();
    /**
     * Cached by getAuthDaemonClient after a successful lookup. While it is null, every call asks
     * the registrar again.
     */
    public Description2 authDaemonDescription = null;
    public final CalbeDorImpl calbeDor;

    /**
     * Replaced by each startWhisperServer call and null until the first one.
     */
    public WPServer server;

    /**
     * Local refresh state is cleared first. A single connection then removes every listener's
     * remote filter. A failed removal is logged and the loop goes on. If the connection itself
     * fails, no removal is attempted. With no listeners, it returns before opening any connection.
     */
    private void removeAllListeners() {
        synchronized (this.refreshEntries) {
            this.listenerState.clear();
            this.refreshEntries.clear();
        }
        synchronized (this.listenerFilters) {
            if (this.listenerFilters.isEmpty()) {
                return;
            }
            ServiceConnection<EndpointDiscovery.FilterService, EndpointDiscovery.FilterClient> serviceConnection = null;
            try {
                serviceConnection = createEndpointDiscoveryClient();
                for (DiscoveryListener discoveryListener : this.listenerFilters.keySet()) {
                    try {
                        serviceConnection.getClient().removeServiceFilter(this.listenerFilters.get(discoveryListener), this.callbackProcessor.getCallback());
                        Log.debug(TAG, String.format("removeAllDiscoveryListeners: removed listener %s, callback:%s", discoveryListener, this.callbackProcessor.getCallback()));
                    } catch (TException e) {
                        Log.errorWithThrowable(TAG, "Exception when removing service filter:", e);
                    }
                }
            } catch (TException e2) {
                Log.errorWithThrowable(TAG, "Exception when getting registrar connection:", e2);
            } finally {
                if (serviceConnection != null) {
                    serviceConnection.close();
                }
            }
            // Cleared even when the remote calls failed, so no listener survives shutdown locally.
            this.listenerFilters.clear();
        }
    }

    /**
     * Matching uses Map.equals, so content decides and not identity. For example, two listeners
     * that both registered {a=1} are both returned for an update on {a=1}. The result is empty
     * rather than null when nothing matches.
     */
    private List<DiscoveryListener> findListenersByFilter(Map<String, String> map) {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<DiscoveryListener, Map<String, String>> entry : this.listenerFilters.entrySet()) {
            if (entry.getValue().equals(map)) {
                arrayList.add(entry.getKey());
            }
        }
        Log.debug(TAG, String.format("reverseLookUp returning: %s", arrayList));
        return arrayList;
    }

    /**
     * Runs under the same lock as startWhisperServer, so it sees the server that call just set. A
     * start failure is only logged, so the caller cannot tell whether serving began.
     */
    private void startCallbackServing() {
        synchronized (this) {
            if (!this.server.isServing()) {
                try {
                    this.server.start();
                } catch (TException e) {
                    Log.errorWithThrowable(TAG, "exception when starting registrar callback", e);
                }
            }
        }
    }

    private void stopCallbackServing() {
        synchronized (this) {
            WPServer wPServer = this.server;
            if (wPServer != null) {
                wPServer.stop();
            }
        }
    }

    private void notifyListener(@NonNull DiscoveryListener discoveryListener, @NonNull List<DeviceInfo> list) {
        discoveryListener.onEndpointsUpdated(list);
    }

    /**
     * When z is true the filter is added, otherwise it is removed. The remote call runs later on
     * the main executor, so the caller returns before registration happens. A null map, as
     * removeListener gets for an unknown listener, does nothing.
     */
    private void updateServiceFilter(final Map<String, String> map, final boolean z) {
        if (map == null) {
            return;
        }
        AsyncExecutor.executeOnMainNamed("DiscoveryManagerImpl_svcFilt", new Runnable() {
            @Override
            public void run() {
                Log.debug(TAG, String.format("addOrRemoveServiceFilterAsync: %s", map));
                ServiceConnection<EndpointDiscovery.FilterService, EndpointDiscovery.FilterClient> serviceConnection = null;
                try {
                    serviceConnection = DiscoveryManagerImpl.this.createEndpointDiscoveryClient();
                    String message;
                    if (z) {
                        serviceConnection.getClient().addServiceFilter(map, DiscoveryManagerImpl.this.callbackProcessor.getCallback());
                        message = String.format("added service filter for %s, callback: %s", map,
                                DiscoveryManagerImpl.this.callbackProcessor.getCallback());
                    } else {
                        serviceConnection.getClient().removeServiceFilter(map, DiscoveryManagerImpl.this.callbackProcessor.getCallback());
                        message = String.format("removed service filter for %s, callback: %s", map,
                                DiscoveryManagerImpl.this.callbackProcessor.getCallback());
                    }
                    Log.debug(TAG, message);
                } catch (TException e) {
                    Log.errorWithThrowable(TAG, "Exception when adding service filter:", e);
                } finally {
                    if (serviceConnection != null) {
                        serviceConnection.close();
                    }
                }
            }
        });
    }

    /**
     * Each entry becomes an endpoint attribute. Entries with a null or empty key, or a null value,
     * are skipped, and a null map leaves the builder as it was.
     */
    private EndpointImpl.EndpointBuilder addFilterAttributes(@NonNull EndpointImpl.EndpointBuilder endpointBuilder, Map<String, String> map) {
        if (map == null) {
            return endpointBuilder;
        }
        for (String str : map.keySet()) {
            if (str != null && !str.isEmpty()) {
                String str2 = map.get(str);
                if (str2 != null) {
                    endpointBuilder.setAttribute(str, str2);
                }
            }
        }
        return endpointBuilder;
    }

    /**
     * STARTED marks a timed search awaiting completeRefresh, and COMPLETE makes onServicesUpdated
     * skip the listener. CONTINUOUSLY marks a non-timed filter, which canRefresh never allows to
     * refresh.
     */
    public enum ListenerState {
        REFRESH_STARTED,
        REFRESH_COMPLETE,
        REFRESH_CONTINUOUSLY
    }

    /**
     * Pending refreshes, each pairing a filter with its listener. completeRefresh removes them,
     * and so does removeListener for that listener.
     */
    @GuardedBy("refreshList")
    public List<ListenerFilter> refreshEntries = new ArrayList<>();

    @GuardedBy("refreshList")
    public ConcurrentMap<DiscoveryListener, ListenerState> listenerState = new ConcurrentHashMap<>();

    public static class ListenerFilter {
        public Map<String, String> filter;
        public DiscoveryListener listener;

        public ListenerFilter(Map<String, String> map, DiscoveryListener discoveryListener) {
            this.filter = map;
            this.listener = discoveryListener;
        }
    }

    /**
     * The state is read under the refreshEntries lock. A refresh is refused while one is STARTED
     * or the filter is CONTINUOUSLY. COMPLETE, or no state at all, allows it.
     */
    private boolean canRefresh(DiscoveryListener discoveryListener) {
        ListenerState state;
        synchronized (this.refreshEntries) {
            state = this.listenerState.get(discoveryListener);
        }
        if (ListenerState.REFRESH_STARTED == state) {
            Log.warning(TAG, String.format("Refresh is ongoing, skipping refresh", discoveryListener));
            return false;
        }
        if (ListenerState.REFRESH_CONTINUOUSLY == state) {
            Log.debug(TAG, String.format("This is an ongoing filter, skipping refresh", discoveryListener));
            return false;
        }
        return true;
    }

    public DiscoveryManagerImpl(CalbeDorImpl calbeDorImpl) {
        this.calbeDor = calbeDorImpl;
    }

    /**
     * An existing callbackProcessor is reused, so the callback registered with earlier filters
     * keeps its identity. The server, though, is rebuilt on every call.
     */
    private void startWhisperServer() {
        synchronized (this) {
            if (this.callbackProcessor == null) {
                this.callbackProcessor = new ServiceDiscoveryCallback(this);
            }
            this.server = CymeRenUtil.createServerWithPort(TAG, new WPProcessor[]{this.callbackProcessor}, 10);
        }
    }

    private DeviceInfo toDiscoveredEndpoint(FilterResult filterResult) {
        return buildEndpoint(filterResult, null);
    }

    /**
     * The channel ids are always stored as a list attribute. IPv4Address is added only when the
     * ids include "inet" and the device also has an "inet" route. For example, ids [inet] with no
     * inet route give no address. The extra map attributes are applied last.
     */
    private DeviceInfo buildEndpoint(FilterResult filterResult, Map<String, String> map) {
        EndpointImpl.EndpointBuilder endpointBuilder = new EndpointImpl.EndpointBuilder();
        endpointBuilder.setDevice(filterResult.getDevice());
        endpointBuilder.setService(filterResult.getService());
        List<String> channelIds = filterResult.getChannelIds();
        endpointBuilder.setAttributeList("DISCOVERED_CHANNEL_IDS", channelIds);
        if (channelIds.contains("inet")) {
            Map<String, Route2> routes = filterResult.getDevice().getRoutes();
            if (routes.containsKey("inet")) {
                endpointBuilder.setAttribute("IPv4Address", routes.get("inet").getIpv4());
            }
        }
        addFilterAttributes(endpointBuilder, map);
        return endpointBuilder.build();
    }

    /**
     * Asks the registrar for the local device's services and returns the first whose sid is
     * "amzn.auth.in". It returns null for a null list or no match. A connection failure is
     * rethrown with context, and the connection is closed on every path.
     */
    private Description2 findAuthDaemonDescription() throws TException {
        ServiceConnection<Registrar.Iface, Registrar.Client> serviceConnection = null;
        try {
            try {
                serviceConnection = CymeRenUtil.connectToRegistrar();
                List<Description2> services = serviceConnection.getClient().getServicesByDevice(CymeRenUtil.getLocalDevice(false));
                if (services == null) {
                    return null;
                }
                Iterator<Description2> it = services.iterator();
                while (it.hasNext()) {
                    Description2 next = it.next();
                    if ("amzn.auth.in".equals(next.getSid())) {
                        return next;
                    }
                }
                return null;
            } catch (TException e) {
                throw new TException("Failed to connect to registrar to get AuthDaemonInternal description.", e);
            }
        } finally {
            if (serviceConnection != null) {
                serviceConnection.close();
            }
        }
    }

    /**
     * Each criterion is keyed by its validator's name, with its values encoded by that validator.
     * If two validators share a name, whichever comes later in iteration overwrites the earlier in
     * the HashMap.
     */
    private Map<String, String> convertFilter(@NonNull SearchFilter searchFilter) {
        HashMap<String, String> hashMap = new HashMap<>();
        for (Map.Entry<Validator, Iterable> entry : searchFilter.getCriteria().entrySet()) {
            hashMap.put(entry.getKey().getName(), entry.getKey().encode(entry.getValue()));
        }
        Log.debug(TAG, String.format("getConvertedFilter returning: %s", hashMap));
        return hashMap;
    }

    /**
     * A registrar failure gives an empty list, so getDiscoveredDevices then reports no devices
     * instead of throwing.
     */
    private List<Device2> getDevices() {
        ServiceConnection<Registrar.Iface, Registrar.Client> serviceConnection = null;
        try {
            serviceConnection = CymeRenUtil.connectToRegistrar();
            return serviceConnection.getClient().getDevicesAndAllExplorerRoutes();
        } catch (TException e) {
            Log.errorWithThrowable(TAG, "Cannot obtain devices from Registrar", e);
            return Collections.emptyList();
        } finally {
            if (serviceConnection != null) {
                serviceConnection.close();
            }
        }
    }

    /**
     * A timed search starts as STARTED, waiting for completeRefresh. Anything else is treated as a
     * standing filter.
     */
    private ListenerState determineState(Map<String, String> map) {
        return new FilterKey(map).isTimedSearch() ? ListenerState.REFRESH_STARTED : ListenerState.REFRESH_CONTINUOUSLY;
    }

    /**
     * Services without the device flag convert directly. For a flagged service, a device with no
     * key data is dropped with a warning. A known serial converts directly. Otherwise serial and
     * type are fetched from AuthDaemonInternal and added as attributes. A TException drops only
     * that result, and each flagged result opens its own connection.
     */
    private List<DeviceInfo> convertServices(@NonNull List<FilterResult> list) {
        ArrayList<DeviceInfo> arrayList = new ArrayList<>();
        for (FilterResult filterResult : list) {
            if (CymeRenUtil.hasDeviceFlag(filterResult.getService())) {
                ServiceConnection serviceConnection = null;
                try {
                    serviceConnection = getAuthDaemonClient();
                    AuthDaemonInternal.Iface iface = (AuthDaemonInternal.Iface) serviceConnection.connectDefault();
                    if (iface.getKeyDataFor(filterResult.getDevice().getUuid()).isEmpty()) {
                        Log.warning(TAG, String.format("Ignoring service %s hosted on %s because no certificate", filterResult.getService().sid, CymeRenUtil.describeDevice(filterResult.getDevice())));
                    } else if (CymeRenUtil.getDeviceSerial(filterResult.getDevice()) != null) {
                        arrayList.add(toDiscoveredEndpoint(filterResult));
                    } else {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("tcommDeviceSerial", iface.getDeviceSerialNumberFor(filterResult.getDevice().getUuid()));
                        hashMap.put("deviceAmazonType", iface.getDeviceTypeFor(filterResult.getDevice().getUuid()));
                        arrayList.add(buildEndpoint(filterResult, hashMap));
                    }
                } catch (TException e) {
                    Log.errorWithThrowable(TAG, "Failure when communicating with AuthDaemonInternal service in core", e);
                } finally {
                    if (serviceConnection != null) {
                        serviceConnection.close();
                    }
                }
            } else {
                arrayList.add(toDiscoveredEndpoint(filterResult));
            }
        }
        return arrayList;
    }

    /**
     * Listeners are matched by equal filter maps. Any listener whose refresh is COMPLETE gets
     * nothing. When no listener matches, only a warning is logged.
     */
    public void onServicesUpdated(Map<String, String> map, List<FilterResult> list) throws TException {
        List<DiscoveryListener> listeners = findListenersByFilter(map);
        if (listeners != null && !listeners.isEmpty()) {
            for (DiscoveryListener discoveryListener : listeners) {
                if (ListenerState.REFRESH_COMPLETE == this.listenerState.get(discoveryListener)) {
                    Log.debug(TAG, String.format("Skipped servicesUpdate for refresh complete listener: %s", discoveryListener));
                    continue;
                }
                // Conversion runs once per listener, so AuthDaemonInternal is queried again for
                // each listener that shares the filter.
                notifyListener(discoveryListener, convertServices(list));
            }
            return;
        }
        Log.warning(TAG, String.format("servicesUpdated do not find the discovery listener for the corresponding filter: %s", map));
    }

    /**
     * Every pending refresh entry whose filter equals map is removed and its listener gets
     * onRefreshComplete. Only those entries whose state is still REFRESH_STARTED become
     * REFRESH_COMPLETE.
     */
    public void completeRefresh(Map<String, String> map) throws TException {
        ArrayList arrayList = new ArrayList();
        synchronized (this.refreshEntries) {
            Iterator<ListenerFilter> it = this.refreshEntries.iterator();
            while (it.hasNext()) {
                ListenerFilter next = it.next();
                if (!next.filter.equals(map)) {
                    continue;
                }
                if (ListenerState.REFRESH_STARTED == this.listenerState.get(next.listener)) {
                    this.listenerState.put(next.listener, ListenerState.REFRESH_COMPLETE);
                }
                arrayList.add(next.listener);
                it.remove();
            }
        }
        // Listeners are called only after the lock is released, so their onRefreshComplete code
        // runs without holding refreshEntries.
        Iterator<DiscoveryListener> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            it2.next().onRefreshComplete();
        }
    }

    /**
     * Runs under this lock, the same one the platform callbacks use. Remote filters are removed
     * before the callback server is stopped.
     */
    public void shutdown() {
        synchronized (this) {
            removeAllListeners();
            stopCallbackServing();
        }
    }

    @Override
    public List<DeviceInfo> difference(List<DeviceInfo> list, List<DeviceInfo> list2) {
        return EndpointLists.difference(list, list2);
    }

    @Override
    public List<DeviceInfo> complementOf(List<DeviceInfo> list, List<DeviceInfo> list2) {
        return EndpointLists.complementOf(list, list2);
    }

    @Override
    public List<DiscoveryResult> getDiscoveredDevices() {
        ArrayList<DiscoveryResult> arrayList = new ArrayList<>();
        for (Device2 device : getDevices()) {
            DeviceEndpoint deviceEndpoint = new DeviceEndpoint(device);
            if (StringUtil.isNullOrEmpty(deviceEndpoint.getDeviceSerial())) {
                ServiceConnection serviceConnection = null;
                try {
                    serviceConnection = getAuthDaemonClient();
                    deviceEndpoint.setDeviceSerial(((AuthDaemonInternal.Iface) serviceConnection.connectDefault()).getDeviceSerialNumberWithoutForceUpdateFor(device.uuid));
                } catch (TException e) {
                    Log.errorWithThrowable(TAG, "Failure when communicating with AuthDaemonInternal service in core", e);
                } finally {
                    if (serviceConnection != null) {
                        serviceConnection.close();
                    }
                }
            }
            arrayList.add(deviceEndpoint);
        }
        return arrayList;
    }

    @Override
    public List<DeviceInfo> filterMatching(List<DeviceInfo> list, List<DeviceInfo> list2, String... strArr) {
        return EndpointLists.filterMatching(list, list2, strArr);
    }

    @Override
    public void addListener(@NonNull DiscoveryListener discoveryListener, @NonNull SearchFilter searchFilter) throws WPNotReadyException {
        this.calbeDor.ensureReady();
        if (discoveryListener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        if (searchFilter == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        }
        if (this.listenerFilters.containsKey(discoveryListener)) {
            throw new IllegalArgumentException("Listener is already added.");
        }
        Map<String, String> convertFilter = convertFilter(searchFilter);
        ListenerState determineState = determineState(convertFilter);
        // The state and pending entry are in place before the remote filter is requested, so a
        // completeRefresh for this filter can find the listener.
        synchronized (this.refreshEntries) {
            this.listenerState.put(discoveryListener, determineState);
            if (ListenerState.REFRESH_CONTINUOUSLY != determineState) {
                this.refreshEntries.add(new ListenerFilter(convertFilter, discoveryListener));
            }
        }
        synchronized (this.listenerFilters) {
            this.listenerFilters.putIfAbsent(discoveryListener, convertFilter);
            Log.debug(TAG, String.format("added listener %s for %s", discoveryListener, convertFilter));
            updateServiceFilter(convertFilter, true);
        }
    }

    @Override
    public void refreshListener(@NonNull final DiscoveryListener discoveryListener) throws WPNotReadyException {
        this.calbeDor.ensureReady();
        if (discoveryListener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        final Map<String, String> map = this.listenerFilters.get(discoveryListener);
        if (map == null) {
            Log.warning(TAG, String.format("There is no filter set for listener %s", discoveryListener));
        } else {
            if (canRefresh(discoveryListener)) {
                AsyncExecutor.executeOnMainNamed("DiscoveryManagerImpl_refresh", new Runnable() {
                    @Override
                    public void run() {
                        Log.debug(TAG, String.format("refresh listener %s, with filter %s", discoveryListener, map));
                        ServiceConnection<EndpointDiscovery.FilterService, EndpointDiscovery.FilterClient> serviceConnection = null;
                        try {
                            try {
                                serviceConnection = DiscoveryManagerImpl.this.createEndpointDiscoveryClient();
                                if (serviceConnection.getClient().refresh(map, DiscoveryManagerImpl.this.callbackProcessor.getCallback())) {
                                    synchronized (DiscoveryManagerImpl.this.refreshEntries) {
                                        DiscoveryManagerImpl.this.refreshEntries.add(new ListenerFilter(map, discoveryListener));
                                        DiscoveryManagerImpl.this.listenerState.put(discoveryListener, ListenerState.REFRESH_STARTED);
                                    }
                                }
                            } catch (TException e) {
                                Log.errorWithThrowable(TAG, "Exception when adding service filter:", e);
                            }
                        } finally {
                            if (serviceConnection != null) {
                                serviceConnection.close();
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void removeListener(@NonNull DiscoveryListener discoveryListener) {
        if (discoveryListener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        synchronized (this.refreshEntries) {
            Iterator<ListenerFilter> iterator = this.refreshEntries.iterator();
            while (iterator.hasNext()) {
                if (discoveryListener.equals(iterator.next().listener)) {
                    iterator.remove();
                }
            }
            this.listenerState.remove(discoveryListener);
        }
        try {
            synchronized (this.listenerFilters) {
                Map<String, String> remove = this.listenerFilters.remove(discoveryListener);
                Log.debug(TAG, String.format("removed listener %s for %s", discoveryListener, remove));
                updateServiceFilter(remove, false);
            }
        } catch (Exception e) {
            Log.errorWithThrowable(TAG, "Error removing discovery listener", e);
        }
    }

    /**
     * The description is looked up once and then cached. A fresh, unconnected ServiceConnection is
     * returned each time, so callers call connectDefault and close it themselves. A TException is
     * thrown when the registrar lists no such service.
     */
    public ServiceConnection<AuthDaemonInternal.Iface, AuthDaemonInternal.Client> getAuthDaemonClient() throws TException {
        if (this.authDaemonDescription == null) {
            this.authDaemonDescription = findAuthDaemonDescription();
        }
        Description2 description = this.authDaemonDescription;
        if (description != null) {
            return new ServiceConnection<>(CymeRenUtil.getLocalDevice(false), description, new AuthDaemonInternal.Client.Factory());
        }
        throw new TException("Unable to get AuthDaemonInternal description from registrar.");
    }

    /**
     * Already connected on return; the caller owns the connection and must close it.
     */
    public ServiceConnection<EndpointDiscovery.FilterService, EndpointDiscovery.FilterClient> createEndpointDiscoveryClient() throws TException {
        ServiceConnection<EndpointDiscovery.FilterService, EndpointDiscovery.FilterClient> serviceConnection = new ServiceConnection<>(endpointDescription, new EndpointDiscovery.FilterClient.FilterClientFactory());
        serviceConnection.connectDefault();
        return serviceConnection;
    }

    public void resumeCalbeDor() {
        this.calbeDor.onServiceDiscoveryReady();
    }

    /**
     * The server is force-stopped and all local listener state is dropped without any remote
     * removal calls, unlike shutdown. Listeners must be added again once the platform is ready.
     */
    public void onPlatformNotReady() {
        synchronized (this) {
            Log.debug(TAG, "onPlatformNotReady");
            WPServer wPServer = this.server;
            if (wPServer != null) {
                wPServer.forceStop();
            }
            synchronized (this.refreshEntries) {
                this.listenerState.clear();
                this.refreshEntries.clear();
            }
            synchronized (this.listenerFilters) {
                this.listenerFilters.clear();
            }
        }
    }

    /**
     * If CalbeDor has not started, a fresh callback server is built and started. Otherwise
     * discovery is reported ready at once.
     */
    public void onPlatformReady() {
        synchronized (this) {
            Log.debug(TAG, "onPlatformReady");
            if (!this.calbeDor.isStarted()) {
                Log.debug(TAG, "onPlatformReady: create and start up callback handler");
                // The server must exist before startCallbackServing, which reads this.server
                // without a null check.
                startWhisperServer();
                startCallbackServing();
            } else {
                Log.debug(TAG, "onPlatformReady: wp was ready");
                this.calbeDor.onServiceDiscoveryReady();
            }
        }
    }
}
