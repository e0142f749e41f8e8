/*
 * Keeps track of the services registered on this device and those found on others, and tells
 * registered listeners about changes, served over Thrift through the Registrar processor. Local
 * state lives in concurrent maps keyed by service id: startable and launchable entries from
 * installed packages, user and system registrations, and ServiceRecord entries whose presence
 * marks a service as registered and running. Searches, discoverability and re-announcement are
 * handed to DiscoveryManager2. Found and lost services arrive from explorers and fan out to
 * RegistrarCb listeners held in the callback connection cache. startAndWait launches a service and
 * blocks until registerService has stored a record for it, and getInternalChannel then opens a
 * transport to it through a connector for one of its recorded channels.
 */
package discovery2;

import com.zalsalia.cymeren.internal.CallbackConnectionCache;
import com.zalsalia.cymeren.internal.EndpointDiscoveryService;
import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.service.RegistrarCb;
import com.zalsalia.cymeren.service.ServiceDiscoveryCb;
import com.zalsalia.cymeren.services.WPServer;
import com.zalsalia.cymeren.transport.TTransportManager;
import com.zalsalia.cymeren.util.Log;

import annotations3.MethodParamMarker;
import annotations3.MethodParamTag;
import app.auth.FlagUtil;
import app.auth.NetworkStateSnapshot;
import auth.ServiceConnection;
import app.auth.StringUtil;
import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;
import app.connection.AccessLevel2;
import app.connection.ConnectionInfo;
import app.connection.Description2;
import app.connection.DescriptionFilter2;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.connection.DeviceServices2;
import app.connection.ServiceCapability;
import app.transport.BridgeConnector;
import app.transport.BridgeService;
import app.transport.InMemoryTransport;
import app.transport.CymeRenTransport;
import discovery.PlatformManager;
import device.account.AuthorizationCheck;
import processing.ServiceBoundProcessor;
import discovery.PlatformManager;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RegistrarService extends ServiceBoundProcessor implements Registrar.Iface {
    public static final String LOG_TAG = "RegistrarService";

    /**
     * Holds the listener connections for the classes returned by getCallbackClasses; every notify
     * and invoke path goes through it, and shutdown closes all of them.
     */
    public CallbackConnectionCache callbackConnections;

    /**
     * Shared static client factory that is passed when listeners are added and callbacks invoked;
     * nextCallbackId also uses it as the monitor that guards callbackCounter.
     */
    public static RegistrarCb.RegistrarClient.RegistrarClientFactory callbackLock = new RegistrarCb.RegistrarClient.RegistrarClientFactory();

    /**
     * Base for every callback description: createCallbackDescription copies it and then overwrites
     * sid, access level, version and security.
     */
    public static Description2 templateDescription;

    /**
     * Gates reannounceServices: records are re-announced only while this is true, which
     * enableRegistrar sets and shutdown clears.
     */
    public boolean discoverable;
    /**
     * Keyed by the launchable's id; startAndWait looks entries up here and waits on the entry's
     * monitor.
     */
    public Map<String, Identifiable> launchableServices;
    /**
     * Keyed by sid; registerService only accepts a registration for one of these sids from the
     * package that owns the entry.
     */
    public Map<String, DescribableService> startableServices;

    public DiscoveryStore store;
    public DiscoveryManager2 discoveryManager;

    public ServiceChangeTracker announcer;
    public Map<String, Description2> userServices;
    public Map<String, Description2> systemServices;

    /**
     * A sid has an entry here once it has registered; startAndWait treats presence as "running",
     * and getInternalChannel needs the entry to find a connector.
     */
    public Map<String, ServiceRecord> serviceRecords;
    /**
     * Plain HashSet, so every access is wrapped in synchronized on the set itself; it marks sids
     * whose launch is already under way so a second caller waits instead of launching again.
     */
    public Set<String> startingServices;

    public Device2 localDevice;
    /**
     * Goes into ConnectionInfo as its version and grows only when the held local device differs
     * from the current one.
     */
    public int requestCounter;

    /**
     * Same literal prefix that isRestrictedService tests with startsWith.
     */
    public static final String RESTRICTED_SID_PREFIX = "amzn.aiv";
    public static Description2 localDescription;
    /**
     * Volatile, and incremented only inside nextCallbackId under callbackLock, so each callback
     * sid gets a distinct number.
     */
    public static volatile long callbackCounter = 0L;

    public EndpointDiscoveryService discoveryService;

    /**
     * Initialized above the static block, so the set exists before initReservedAccessTags fills
     * it; textual order of these static members matters.
     */
    public static final Set<String> reservedAccessTags = new HashSet<>();

    static {
        initStaticDescriptions();
        initReservedAccessTags();
    }

    /**
     * Registration entry for one sid: the description in force, the channel names it was
     * registered on, whether those include this platform's own channel, and the owning app id.
     */
    public static class ServiceRecord {

        public Description2 description;
        public List<String> explorers;
        public boolean isLocal;
        public String appId;

        public ServiceRecord(Description2 description, List<String> explorers, boolean isLocal, String peerAppId) {
            this.description = description;
            this.explorers = explorers;
            this.isLocal = isLocal;
            this.appId = peerAppId;
        }
    }

    /**
     * Build order matters: the callback cache must exist before EndpointDiscoveryService receives
     * it, and the discovery manager is created last because it is given that service.
     */
    public RegistrarService() {
        this.announcer = new ServiceChangeTracker();
        this.store = new DiscoveryStore();
        startableServices = new ConcurrentHashMap<String, DescribableService>();
        launchableServices = new ConcurrentHashMap<String, Identifiable>();
        systemServices = new ConcurrentHashMap<String, Description2>();
        userServices = new ConcurrentHashMap<String, Description2>();
        serviceRecords = new ConcurrentHashMap<String, RegistrarService.ServiceRecord>();
        // Not concurrent, unlike the maps above; callers synchronize on it directly.
        startingServices = new HashSet<String>();

        callbackConnections = new CallbackConnectionCache(getCallbackClasses());
        discoveryService = new EndpointDiscoveryService(this, callbackConnections);

        discoveryManager = new DiscoveryManager2(this, discoveryService);

        discoverable = false;
        requestCounter = 0;
        localDevice = null;
    }

    @Override
    public void searchAll(Description2 description, List<String> explorers, boolean isActive) throws TException {
        // An IllegalStateException from the manager fails the call only for a targeted search;
        // with explorers null (search everywhere) a problem with one explorer is just logged and
        // the call returns normally.
        try {
            this.discoveryManager.startSearch(description, explorers, isActive);
        } catch (IllegalStateException e) {
            if (explorers != null) {
                throw new TException("Search for all devices on explorers failed", e);
            } else {
                Log.info(LOG_TAG, "Full search on SearchAll that ran into a problem on an individual explorer: " + e.getMessage());
            }
        }
    }

    @Override
    public void search(Description2 description, List<String> explorers) throws TException {
        // Starts one end-to-end perf marker per explorer before the active search begins.
        for (String explorer : explorers) {
            Log.perf(LOG_TAG, "End2EndDiscovery_" + explorer, "Perf Logging", Log.LogHandler.PerfIndicator.START);
        }
        searchAll(description, explorers, true);
    }

    @Override
    public void cancelSearch(List<String> explorers) throws TException {
        try {
            this.discoveryManager.stopSearch(explorers);
        } catch (IllegalStateException e) {
            throw new TException("Fail to cancel search on explorers", e);
        }
    }

    @Override
    public List<Device2> getDevicesAndAllExplorerRoutes() throws TException {
        return this.store.getExplorerList();
    }

    @Override
    public void verifyConnectivity(List<Device2> targetRoutes) throws TException {
        // Every exception from the notify step is logged and swallowed, so callers never learn
        // that verification failed.
        try {
            this.discoveryManager.notifyDevices(targetRoutes);
        } catch (Exception e) {
            Log.error(LOG_TAG, "Exception in Connectivity Verifier", e);
        }
    }

    /**
     * Makes reannounceServices effective before explorers are started, so announcements triggered
     * by startup are not dropped.
     */
    public synchronized void enableRegistrar() {
        this.discoverable = true;
        this.discoveryManager.startExplorers();
    }

    @Override
    public synchronized void shutdown() {
        Log.info(LOG_TAG, "Stopping Register Service");
        this.discoverable = false;
        this.serviceRecords.clear();
        this.announcer.reset();
        this.callbackConnections.closeAll();
    }

    public DiscoveryStore getStore() {
        return this.store;
    }

    public ServiceChangeTracker getAnnouncer() {
        return this.announcer;
    }

    public DiscoveryManager2 getDiscoveryManager() {
        return this.discoveryManager;
    }

    public EndpointDiscoveryService getDiscoveryService() {
        return this.discoveryService;
    }

    public void startDiscovery() {
        Log.debug(LOG_TAG, "start discovery");

        this.discoveryManager.startExplorers();
    }

    public void stopDiscovery() {
        Log.debug(LOG_TAG, "stop discovery");
        this.discoveryManager.stopExplorers(false);
    }

    public void enableDiscoverable() {
        this.discoveryManager.startExplorers();
    }

    @Override
    public void removeListenerFor(@MethodParamTag Class<?> callbackClass, @MethodParamTag DeviceCallback2 callback) {
        try {
            this.callbackConnections.removeCallbackConnection(callback);
        } catch (IllegalArgumentException e) {
            Log.warning(LOG_TAG, "Illegal remove listener argument: " + CymeRenUtil.deviceCbToString(callback) + " Reason:" + e.getMessage());
        }
    }

    @Override
    public void addListenerFor(@MethodParamTag Class<?> callbackClass, @MethodParamTag DeviceCallback2 callback) {
        try {
            this.callbackConnections.addCallbackConnection(callback, callbackLock, callbackClass);
        } catch (IllegalArgumentException e) {
            Log.warning(LOG_TAG, "Illegal add listener argument: " + CymeRenUtil.deviceCbToString(callback) + " Reason:" + e.getMessage());
        }
    }

    public void handleDeviceChange(Device2 device, String explorerId) {
        this.discoveryManager.processConnectedDevice(device, explorerId);
    }

    @Override
    public void initialize() {
        synchronized (this) {
        }
    }

    @Override
    public TProcessor getProtocol() {
        return new Registrar.Processor<RegistrarService>(this);
    }

    public void restartDiscovery() {
        startDiscovery();
    }

    /**
     * Runs from the static initializer, so localDescription and templateDescription are set before
     * any instance exists.
     */
    public static void initStaticDescriptions() {

        localDescription = CymeRenUtil.createRegistrarDescription();

        templateDescription = new Description2();
        templateDescription.accessLevel = AccessLevel2.DEFAULT.getValue();
        templateDescription.version = (short) 1;
    }

    public static void initReservedAccessTags() {
        reservedAccessTags.add("inet");
        reservedAccessTags.add("cloud");
    }


    public void addDiscoveryListener(NetworkStateSnapshot listener) {
        this.discoveryManager.addListener(listener);
    }

    private boolean isStartableService(@MethodParamMarker Description2 description) {
        return this.startableServices.containsKey(description.getSid());
    }

    private boolean isSystemServiceName(@MethodParamMarker Description2 description) {
        return this.systemServices.containsKey(description.getSid());
    }

    /**
     * Only services whose access level carries the LOCAL flag need authorization; any other
     * service is accepted without a check.
     */
    private boolean isValidStartable(DescribableService service) {
        Description2 description = service.getDescription();
        boolean valid = true;
        if (hasLocalAccess(description)) {
            valid = isAuthorized(service.getAppId());
        }
        return valid;
    }

    /**
     * Drops every startable whose sid is missing from the given list, removes its local store
     * entry and deregisters it, and returns the dropped sids; e.g. with startables {a, b, c} and
     * the list [a, c], only b is removed and [b] is returned. Removal goes through the iterator,
     * which the concurrent map allows while iterating.
     */
    private List<String> removeMissingStartable(List<String> startables) {
        List<String> deletedElements = new ArrayList();
        Iterator<Map.Entry<String, DescribableService>> it = this.startableServices.entrySet().iterator();
        while (true) {
            while (it.hasNext()) {
                Map.Entry<String, DescribableService> entry = it.next();
                String serviceId = entry.getKey();
                if (!startables.contains(serviceId)) {
                    it.remove();
                    uninstallService(serviceId);
                    deletedElements.add(serviceId);
                    try {
                        // A failed deregistration is only logged, so the sid is still reported as
                        // deleted and the loop carries on with the next entry.
                        deregisterService(entry.getValue().getDescription());
                    } catch (TException ex) {
                        Log.error(LOG_TAG, "Fail to deregister the service upon unintallation", ex);
                    }
                }
            }
            return deletedElements;
        }
    }

    private void uninstallService(String serviceId) {
        // Removes the sid only from this device's entries in the store, keyed by the local uuid.
        this.store.removeService(CymeRenUtil.getLocalUuid(), serviceId);
    }

    /**
     * Replaces any earlier record for the same sid; isLocal is computed from the channel names at
     * this moment.
     */
    private void storeServiceRecord(@MethodParamMarker List<String> explorerNames, @MethodParamMarker Description2 description, @MethodParamMarker String appId) {
        Log.info(LOG_TAG, String.format("Registering service %s from package %s", new Object[] { description.getSid(), appId }));
        this.serviceRecords.put(description.getSid(), new ServiceRecord(description, explorerNames, containsLocalAppId(explorerNames), appId));
    }

    /**
     * Removes both the record and the local store entry, but sends no serviceRemoved callback,
     * unlike deregisterService.
     */
    public void removeService(String serviceId) {
        this.serviceRecords.remove(serviceId);
        uninstallService(serviceId);
    }

    private boolean hasLocalAccess(@MethodParamMarker Description2 description) {
        return FlagUtil.hasFlag(description.getAccessLevel(), AccessLevel2.LOCAL);
    }

    /**
     * True when one of the names equals this platform's type; getInternalChannel uses the
     * resulting isLocal flag to try the platform's own connector first.
     */
    private boolean containsLocalAppId(List<String> explorerNames) {
        String appId = PlatformManager.getInstance().getPlatformType();
        for (String explorerName : explorerNames) {
            if (explorerName.equals(appId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns only descriptions that are new or changed: a sid whose stored record already holds
     * an equal description is skipped, and services that fail isValidStartable are logged and
     * dropped. The returned list is what callers hand to the announcer.
     */
    private List<Description2> addStartableServices(List<? extends DescribableService> startables) {
        List<Description2> addedList = new ArrayList();
        for (DescribableService service : startables) {
            Description2 description = service.getDescription();
            String sid = description.getSid();
            if (!isValidStartable(service)) {
                Log.warning(LOG_TAG, String.format("Ignoring invalid service %s from package %s", new Object[] { sid, service.getAppId() }));
            } else {
                ServiceRecord record = this.serviceRecords.get(sid);
                if ((record != null) && (record.description.isEqualTo(description))) {
                    Log.debug(LOG_TAG, "Re-installing with no change, ignore, sid=" + sid);
                } else {
                    Log.info(LOG_TAG, String.format("Adding startable service %s from package %s", new Object[] { sid, service.getAppId() }));
                    this.startableServices.put(sid, service);
                    storeDescription(description);
                    addedList.add(description);
                }
            }
        }
        return addedList;
    }

    private void storeDescription(Description2 description) {
        // The false argument is passed through to CymeRenUtil.getLocalDevice; the description is
        // filed in the store under the device it returns.
        Device2 device = CymeRenUtil.getLocalDevice(false);
        this.store.addService(description, device);
    }

    /**
     * Null entries are skipped; an existing id is overwritten by the later launchable.
     */
    private void putLaunchable(List<? extends Identifiable> launchables) {
        for (Identifiable launchable : launchables) {
            if (launchable != null) {
                this.launchableServices.put(launchable.getId(), launchable);
            }
        }
    }

    /**
     * Keeps only launchables whose id appears in the given list; unlike removeMissingStartable it
     * touches nothing else and reports nothing back.
     */
    private void removeStaleLaunchable(List<String> launchableIds) {
        Iterator<Map.Entry<String, Identifiable>> it = this.launchableServices.entrySet().iterator();
        while (true) {
            while (it.hasNext()) {
                Map.Entry<String, Identifiable> entry = it.next();
                String serviceId = entry.getKey();
                Identifiable launchable = entry.getValue();
                if (!launchableIds.contains(serviceId)) {
                    it.remove();
                }
            }
            return;
        }
    }

    /**
     * The sid is built as "wlink_cb_" plus the next counter value, plus "_" and cbId when cbId is
     * non-empty; e.g. counter 7 with cbId "x" gives "wlink_cb_7_x", and with a null or empty cbId
     * gives "wlink_cb_7".
     */
    private Description2 createCallbackDescription(@MethodParamMarker String cbId, int accessLevel, short version, int security) {
        Description2 description = templateDescription.copy();
        description.setSid("wlink_cb_" + nextCallbackId() + (StringUtil.isNullOrEmpty(cbId) ? "" : new StringBuilder().append("_").append(cbId).toString()));
        description.setAccessLevel(accessLevel);
        description.setVersion(version);
        description.setSecurity(security);
        return description;
    }

    /**
     * Post-increment returns the current value, so the first id handed out is 0.
     */
    private long nextCallbackId() {
        synchronized (callbackLock) {
            return callbackCounter++;
        }
    }

    public void onRouteLost(Explorer explorer, Device2 device) {
        // The route is removed with a DeviceServices2 that carries the device and no service list.
        this.discoveryManager.getStatus().removeRoute2(explorer, new DeviceServices2(device, null));
    }

    public boolean canAccess(Explorer explorer, Device2 device) {
        // Always returns false, whatever the explorer or device.
        return false;
    }

    public void handleServiceFound(Explorer explorer, Description2 description, Device2 device) {
        // The device's access tag decides whether the description may be seen from here; hidden
        // services are logged and no listener hears about them.
        String accessTag = CymeRenUtil.getAccessTag(device);
        boolean accessible = CymeRenUtil.isServiceAccessible(description, accessTag);
        if (accessible) {
            // The explorer's interface name is passed in the app id slot of the serviceAdded
            // callback.
            invokeServiceAdded(device, description, explorer.getInterfaceName());
        } else {
            Log.debug(LOG_TAG, "Service :" + description + ": from device :" + CymeRenUtil.describeDevice(device) + " to be accessed from this device. Skipping serviceAdded callback");
        }
    }

    private void invokeServiceAdded(Device2 device, Description2 description, String appId) {
        // Either null input is logged with a placeholder name and no callback is sent.
        if ((device == null) || (description == null)) {
            Log.error(LOG_TAG, "Invalid service input for invokeServiceAddedCallback. localDevice: " + (device == null ? "nullDevice" : device.friendlyName) + ", description : " + (description == null ? "nullDescription" : description.sid));
            return;
        }
        Log.perf(LOG_TAG, "RegistrarCallBack_ServiceAdded", "Perf Logging", Log.LogHandler.PerfIndicator.START);
        // Unlike the removal path, this goes to every RegistrarCb listener with no per-listener
        // filter.
        invokeCallbacks(RegistrarCb.class, callbackLock, new ServiceConnection.ConnectionHandler<RegistrarCb.RegistrarListener>() {
            @Override
            public void onFailed(int errorCode) throws TException {
                Log.error(RegistrarService.LOG_TAG, "Failed to connect to service added callback: " + errorCode);
            }

            @Override
            public void onConnected(RegistrarCb.RegistrarListener listener) throws TException {
                listener.serviceAdded(device, description, appId);
            }
        });
    }

    public void handleServiceLost(Explorer explorer, Description2 description, Device2 device) {
        // Collects the name of each missing argument into one error line, then returns without
        // notifying anyone.
        if ((explorer == null) || (description == null) || (device == null)) {
            StringBuffer errorMsg = new StringBuffer();
            if (explorer == null) {
                errorMsg.append(" Explorer");
            }
            if (description == null) {
                errorMsg.append(" Description");
            }
            if (device == null) {
                errorMsg.append(" Device");
            }
            Log.error(LOG_TAG, "Illegal arguments to serviceLost:" + errorMsg.toString());
            return;
        }
        invokeServiceRemoved(device, description, explorer.getInterfaceName());
    }

    public void notifyDiscoverable(final Explorer explorer) {
        ServiceConnection.ConnectionHandler<RegistrarCb.RegistrarListener> handler = new ServiceConnection.ConnectionHandler<RegistrarCb.RegistrarListener>() {
            @Override
            public void onFailed(int errorCode) throws TException {
                Log.error(RegistrarService.LOG_TAG, "Failed to connect to discoverable complete callback: " + errorCode);
            }

            @Override
            public void onConnected(RegistrarCb.RegistrarListener listener) throws TException {
                listener.discoveryComplete(explorer.getInterfaceName());
            }
        };

        invokeCallbacks(RegistrarCb.class, callbackLock, handler);
    }

    /**
     * The discovery service is told first that the search on this interface is complete, then
     * every RegistrarCb listener receives searchComplete.
     */
    public void notifyDiscoverableComplete(final Explorer explorer) {
        this.discoveryService.onSearchComplete(explorer.getInterfaceName());
        ServiceConnection.ConnectionHandler<RegistrarCb.RegistrarListener> handler = new ServiceConnection.ConnectionHandler<RegistrarCb.RegistrarListener>() {
            @Override
            public void onFailed(int errorCode) throws TException {
                Log.error(RegistrarService.LOG_TAG, "Failed to connect to discoverable complete callback: " + errorCode);
            }

            @Override
            public void onConnected(RegistrarCb.RegistrarListener listener) throws TException {
                listener.searchComplete(explorer.getInterfaceName());
            }
        };

        invokeCallbacks(RegistrarCb.class, callbackLock, handler);
    }

    private void invokeServiceRemoved(final Device2 device, final Description2 description, final String appId) {
        if ((device == null) || (appId == null)) {
            Log.error(LOG_TAG, "Invalid service input for invokeServiceRemovedCallback. device: " + (device == null ? "nullDevice" : device.friendlyName) + ", description : " + (description == null ? "nullDescription" : description.sid));
            return;
        }
        Log.perf(LOG_TAG, "RegistrarCallBack_ServiceRemoved", "Perf Logging", Log.LogHandler.PerfIndicator.START);
        ServiceConnection.ConnectionHandler<RegistrarCb.RegistrarListener> handler = new ServiceConnection.ConnectionHandler<RegistrarCb.RegistrarListener>() {
            @Override
            public void onFailed(int errorCode) throws TException {
                Log.error(RegistrarService.LOG_TAG, "Failed to connect to service removed callback: " + errorCode);
            }

            @Override
            public void onConnected(RegistrarCb.RegistrarListener listener) throws TException {
                listener.serviceRemoved(device, description, appId);
            }
        };

        // Uses the filtered path, so listeners may be skipped for a restricted sid depending on
        // the device's current routes.
        notifyCallbacks(RegistrarCb.class, callbackLock, handler, device.getUuid(), description.getSid());
    }


    /**
     * Same fan-out as invokeCallbacks but consults shouldNotifyCallback for each listener; both
     * hold the instance lock for the whole loop, so fan-outs never interleave with each other.
     */
    private <N, T extends TServiceClient> void notifyCallbacks(@MethodParamMarker Class<?> callbackClassType, @MethodParamMarker TServiceClientFactory<T> factory, @MethodParamMarker ServiceConnection.ConnectionHandler<N> handler, String deviceUuid, String serviceName) {
        synchronized (this) {
            Set<DeviceCallback2> callbacks = this.callbackConnections.getCallbacksFor(callbackClassType);
            for (DeviceCallback2 callback : callbacks) {
                boolean shouldNotify = shouldNotifyCallback(callback, deviceUuid, serviceName);
                if (!shouldNotify) {
                    Log.debug("RegistrarService", "Registrar callback skipped, callback=" + CymeRenUtil.deviceCbToString(callback) + " for device :" + deviceUuid);
                }
                else {
                    this.callbackConnections.invokeCallback(callback, handler);
                }
            }
        }
    }

    @Override
    public <N, T extends TServiceClient> void invokeCallbacks(@MethodParamMarker Class<?> callbackClass, @MethodParamMarker TServiceClientFactory<T> lock, @MethodParamMarker ServiceConnection.ConnectionHandler<N> handler) {
        synchronized (this) {
            Set<DeviceCallback2> callbacks = this.callbackConnections.getCallbacksFor(callbackClass);
            Log.debug("RegistrarService", "Invoke callback, number of callbacks=" + callbacks.size());
            for (DeviceCallback2 callback : callbacks) {
                this.callbackConnections.invokeCallback(callback, handler);
            }
        }
    }

    @Override
    public Class<?>[] getCallbackClasses() {
        return new Class[] { RegistrarCb.class, ServiceDiscoveryCb.class };
    }

    /**
     * Non-restricted sids always notify; for a sid with the restricted prefix, notification
     * happens only when the device has no route through "inet" or "cloud".
     */
    private boolean shouldNotifyCallback(DeviceCallback2 callback, String deviceUuid, String serviceName) {
        boolean notify = true;
        if (isRestrictedService(serviceName)) {
            notify = hasNoReservedAccess(deviceUuid, reservedAccessTags);
        }
        return notify;
    }

    // Returns false when the device currently has a route through any of the given tags.
    public boolean hasNoReservedAccess(String deviceUuid, Set<String> targetTags) {
        Device2 device = null;
        try {
            // A failed lookup is logged and leaves device null, which falls through to true.
            device = this.discoveryManager.getDevice(deviceUuid);
        } catch (TException ex) {
            Log.warning("RegistrarService", "Exception when attempting to get the latest device and invoke hacked callback :" + ex.getMessage());
        }

        if ((device != null) && (device.getRouteCount() != 0)) {
            for (String tag : device.getRoutes().keySet()) {
                if (targetTags.contains(tag)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A missing record, or a record with no description, is logged and counts as not public.
     */
    public boolean isPublicAccess(String serviceName) {
        boolean isPublic;
        ServiceRecord record = this.serviceRecords.get(serviceName);
        if ((record != null) && (record.description != null)) {
            isPublic = FlagUtil.hasFlag(record.description.accessLevel, AccessLevel2.PUBLIC);
        } else {
            isPublic = false;
            Log.error(LOG_TAG, "Route information null while comparing local access level.");
        }
        return isPublic;
    }

    /**
     * Rejects null, sids already held by a system service, and callback-style names. Any security
     * other than NONE, or an access level other than ALL, DEFAULT or PUBLIC, is accepted only when
     * the platform has BridgeService; e.g. NONE with DEFAULT passes without it.
     */
    private void validateRegistration(@MethodParamTag Description2 description) throws TException {
        if (description == null) {
            throw new TException("Cannot register null service description");
        }
        if (isSystemServiceName(description)) {
            throw new TException("Cannot register taken system service names. Service name :" + description.getSid());
        }
        if (CymeRenUtil.isCallbackService(description)) {
            throw new TException("Cannot register service with callback name. Service name :" + description.getSid());
        }
        if (((description.getSecurity() != ServiceCapability.NONE.getValue())
                || ((description.getAccessLevel() != AccessLevel2.ALL.getValue()) && (description.getAccessLevel() != AccessLevel2.DEFAULT.getValue()) && (description.getAccessLevel() != AccessLevel2.PUBLIC.getValue())))
                && (!PlatformManager.getInstance().hasFeature(BridgeService.class))) {
            throw new TException("Security not supported, cannot register service requiring Security");
        }
    }

    /**
     * The caller is taken from the transport of the current thread, so a null caller id never
     * matches.
     */
    private boolean isRegisteredByCaller(@MethodParamMarker DescribableService service) {
        String callerAppId = getLocalAppId();
        return callerAppId != null && callerAppId.equals(service.getAppId());
    }

    @Override
    public Description2 registerService(Description2 description, List<String> explorers) throws TException {
        validateRegistration(description);
        // For a sid from an installed package, the package's own description is recorded rather
        // than the one passed in, and only when the calling app owns that package entry.
        if (isStartableService(description)) {
            DescribableService service = this.startableServices.get(description.getSid());
            if (!isRegisteredByCaller(service)) {
                throw new TException("Can't register service, caller registering the service is different from the service parsed from calbedor.xml");
            }
            Description2 startableDescription = service.getDescription();
            storeServiceRecord(explorers, startableDescription, service.getAppId());
            // Wakes threads in startAndWait that wait for this service to come up.
            synchronized (service) {
                service.notifyAll();
                return startableDescription;
            }
        }
        // Only non-startable registrations get the callback name stamped into appData and enter
        // userServices; the record is filed under the caller's app id.
        setDescriptionCallbackName(description);
        this.userServices.put(description.getSid(), description);
        storeServiceRecord(explorers, description, getLocalAppId());
        return description;
    }

    /**
     * Builds the request from the local device with the transport check turned on, the current
     * version counter and the store's snapshot hash. API_LEVEL1 resolves the destination through
     * getDevice, which throws when it is unknown; API_LEVEL2 asks the discovery manager's status
     * and throws on null.
     */
    private ConnectionInfo createConnectionRequest(String targetId, TTransportManager.ApiLevel level) throws TException {
        ConnectionInfo connInfo = new ConnectionInfo();

        Device2 source = CymeRenUtil.getLocalDevice(true);
        if ((this.localDevice != null) && (!this.localDevice.isEqualTo(source))) {
            this.requestCounter += 1;
        }
        connInfo.setConnectionInfoVersion(this.requestCounter);
        connInfo.setSource(source);

        Device2 destination = null;
        switch (level) {
        case API_LEVEL1:
            destination = getDevice(targetId);
            break;
        case API_LEVEL2:
            destination = getDiscoveryManager().getStatus().getDevice(targetId);
            if (destination == null) {
                throw new TException("No device in DM2 with uuid=" + targetId);
            }
            break;
        }
        connInfo.setDestination(destination);
        connInfo.setSourceServicesHash(this.store.getSnapshotHash());
        return connInfo;
    }

    @Override
    public Description2 getDescription() {
        return localDescription;
    }

    @Override
    public String getAppId(String serviceName) throws TException {
        String appId = null;
        // Startable entries take precedence; otherwise the record's owner is returned, and a sid
        // with neither raises TException.
        Identifiable launchable = this.startableServices.get(serviceName);
        if (launchable != null) {
            appId = launchable.getAppId();
        } else {
            ServiceRecord record = this.serviceRecords.get(serviceName);
            if (record == null) {
                throw new TException("Unable to get AppId for service: " + serviceName);
            }
            appId = record.appId;
        }
        return appId;
    }

    public boolean isRestrictedService(@MethodParamMarker String peerAppId) {
        // Tests the literal prefix held in RESTRICTED_SID_PREFIX; a null argument is not handled
        // here.
        return peerAppId.startsWith("amzn.aiv");
    }

    private boolean isAuthorized(@MethodParamMarker String appId) {
        // When the platform offers no AuthorizationCheck feature, every app id is refused.
        AuthorizationCheck authCheck = PlatformManager.peekInstance().getFeature(AuthorizationCheck.class);
        boolean allowed = false;
        if (authCheck != null) {
            allowed = authCheck.isAllowed(appId);
        }
        return allowed;
    }

    /**
     * Matches by substring, so any recorded sid containing the given name is removed, including
     * callback sids built with that name as their suffix.
     */
    private void cleanupCallbacks(String serviceInitiator) {
        for (String serviceId : this.serviceRecords.keySet()) {
            if (serviceId.contains(serviceInitiator)) {
                Log.debug(LOG_TAG, "Cleaning up callback with id :" + serviceId);
                removeService(serviceId);
            }
        }
    }

    private void setDescriptionCallbackName(@MethodParamMarker Description2 description) {
        description.appData = CymeRenUtil.withCallbackName(description.appData, "RegistrarService");
    }

    /**
     * The re-announcement runs later on the main executor under a fixed task name, so callers that
     * change services do not block on it.
     */
    private void reAnnounceAsync(final boolean useBrOnly) {
        AsyncExecutor.executeOnMainNamed("RegistrarService_reAnnounce", new Runnable() {
            @Override
            public void run() {
                RegistrarService.this.reannounceServices(useBrOnly);
            }
        });
    }

    public void reannounceServices(boolean useBrOnly) {
        // Holding the instance lock keeps the discoverable check and the re-announcement together
        // against a concurrent shutdown.
        synchronized (this) {
            Log.debug(LOG_TAG, "announce discovery records: started=" + this.discoverable + ",force=" + useBrOnly);
            if (discoverable) {
                this.discoveryManager.reAnnounceRecords(useBrOnly);
            }
        }
    }

    @Override
    public List<String> getAvailableExplorers() throws TException {
        return this.discoveryManager.getExplorerNames();
    }

    public List<DeviceServices2> getAllServices() {
        return this.store.getFilteredRecords();
    }

    public List<DeviceServices2> getDiscoveryRecords() {
        return this.store.getAllRecords();
    }

    @Override
    public Device2 getDevice(String uuid) throws TException {
        // The true argument is passed through to the store's lookup; an unknown uuid raises
        // TException rather than returning null.
        Device2 d = this.store.getFilteredDeregyServiceInfo(uuid, true);
        if (d == null) {
            throw new TException("No device found with the input uuid=" + uuid);
        }
        return d;
    }

    @Override
    public List<Description2> getFilteredServices(DescriptionFilter2 filter) throws TException {
        // The result holds at most one description, found by device uuid and sid; an unknown pair
        // yields an empty list, and a filter without a device raises TException.
        Device2 device = filter.getDevice();
        if (device == null) {
            throw new TException("Device cannot be null");
        }
        List<Description2> descriptions = new ArrayList(1);
        String deviceUuid = device.getUuid();
        Description2 description = this.store.getServiceByKey(deviceUuid, filter.getSid());
        if (description != null) {
            descriptions.add(description);
        } else {
            Log.debug("RegistrarService", "service can't be found on device=" + deviceUuid + ", sid=" + filter.getSid());
        }
        return descriptions;
    }

    @Override
    public List<Device2> getKnownDevices(DescriptionFilter2 filter) throws TException {
        // With unavailable set, devices that no explorer sees any more are listed too.
        boolean onlyAvailable = filter == null || !filter.isUnavailable();
        return this.store.listEntries(onlyAvailable);
    }

    @Override
    public List<Description2> getServicesByDevice(Device2 device) {
        List<Description2> services;
        // Remote devices get their stored services filtered for that device; for this device, user
        // registrations are appended to what the store returns.
        String deviceUuid = device.getUuid();
        services = this.store.getServices(deviceUuid);
        if (!CymeRenUtil.isLocalDevice(device)) {
            services = DiscoveryStore.filterServices(services, device);
        } else {
            services.addAll(this.userServices.values());
        }
        return services;
    }

    @Override
    public List<Description2> getLocalRegisteredServices() throws TException {
        return this.store.getLocalServices();
    }

    @Override
    public void setDiscoverable(boolean discoverable, int accessLevel, List<String> explorerNames) throws TException {
        // Explorer names are copied into a set only to print them; a null list is not handled
        // here.
        Log.debug(LOG_TAG, "set discoverable=" + discoverable + ", explorers=" + new HashSet(explorerNames));
        try {
            // Turning discoverability on applies the access level to the named explorers, while
            // turning it off ignores it; an IllegalStateException from either becomes TException.
            if (discoverable) {
                this.discoveryManager.startDiscoverable(accessLevel, explorerNames);
            }
            else {
                this.discoveryManager.stopDiscoverable(explorerNames);
            }
        } catch (IllegalStateException e) {
            throw new TException("Fail to change discoverability of the explorers", e);
        }
    }

    @Override
    public void registerDataExporter(Description2 description, List<String> explorers) {
        RegistrarStore.getInstance().associateExporter(description, explorers);
    }

    @Override
    public void deregisterDataExporter(Description2 service) {
        RegistrarStore.getInstance().removeDataExporter(service);
    }

    /**
     * Launchables are pruned first, then startables; a re-announcement is queued only when
     * something was removed and the announcer reports a change.
     */
    public void updateServices(List<String> executables, List<String> launchableService) {
        removeStaleLaunchable(launchableService);
        List<String> sidsToRemove = removeMissingStartable(executables);
        Log.debug("RegistrarService", "Adding sid(s) to removal queue=" + sidsToRemove.size());
        if ((!sidsToRemove.isEmpty()) && (this.announcer.removeServices(sidsToRemove))) {
            reAnnounceAsync(false);
        }
    }

    public void registerSystemService(Description2 description, List<String> explorers) {
        // The announcer is told first; if it reports a change, a re-announcement is queued before
        // the description is stored and recorded.
        boolean hasChanged = this.announcer.addService(description);
        if (hasChanged) {
            Log.error(LOG_TAG, "The code should never reach here, please file a bug");
            reAnnounceAsync(false);
        }

        storeDescription(description);
        this.systemServices.put(description.getSid(), description);
        // System services are recorded under the platform's own app id, not the caller's, and
        // deregisterService never removes them afterwards.
        String appId = PlatformManager.peekInstance().getAppId();
        storeServiceRecord(explorers, description, appId);
    }

    public void addServices(List<? extends DescribableService> describables, List<? extends Identifiable> launchables) {
        putLaunchable(launchables);
        List<Description2> addedList = addStartableServices(describables);
        Log.debug("RegistrarService", "services added for announcement=" + addedList.size());
        // Empty additions skip the announcer, and a re-announcement is queued only when the
        // announcer reports that something changed.
        if ((!addedList.isEmpty()) && (this.announcer.applyServices(addedList))) {
            reAnnounceAsync(false);
        }
    }

    /**
     * Adds or updates the given entries, then removes every startable and launchable not in the
     * lists, so afterwards the maps hold exactly what was passed. The announcer is updated both
     * ways, but no re-announcement is queued here.
     */
    public void replaceServices(List<? extends DescribableService> describables, List<? extends Identifiable> launchables) {
        putLaunchable(launchables);
        List<Description2> addedList = addStartableServices(describables);
        this.announcer.applyServices(addedList);
        List<String> startableIds = new ArrayList();
        List<String> launchableIds = new LinkedList();
        for (DescribableService describable : describables) {
            startableIds.add(describable.getId());
        }
        for (Identifiable launchable : launchables) {
            launchableIds.add(launchable.getId());
        }
        removeStaleLaunchable(launchableIds);

        List<String> sidsToRemove = removeMissingStartable(startableIds);
        this.announcer.removeServices(sidsToRemove);
    }

    @MethodParamMarker
    public Identifiable getLaunchable(@MethodParamTag String sid) {
        synchronized (this) {
            // Null or empty sids return null without a map lookup.
            if (StringUtil.isNullOrEmpty(sid)) {
                return null;
            }
            return this.launchableServices.get(sid);
        }
    }

    @MethodParamMarker
    public java.util.Map<String, String> getAppIdMap() {
        synchronized (this) {
            // Returns a new map from launchable id to app id, so callers can change it without
            // touching the registrar's state.
            Map<String, String> result = new HashMap();
            for (Map.Entry<String, Identifiable> entry : this.launchableServices.entrySet()) {
                result.put(entry.getKey(), ((Identifiable) entry.getValue()).getAppId());
            }
            return result;
        }
    }

    /**
     * Returns at once for unknown services, system services and those already recorded. Otherwise
     * the first caller launches the service and later callers only wait; all of them then wait on
     * the launchable until a record appears. Timing out throws TTransportException.
     */
    public void startAndWait(String serviceName, long timeOutMs) throws InterruptedException, TTransportException {
        Identifiable launchable = this.launchableServices.get(serviceName);
        boolean isSystemService = this.systemServices.containsKey(serviceName);

        if (launchable == null) {
            if ((!isSystemService) && (!CymeRenUtil.isSystemServiceId(serviceName))) {
                Log.error(LOG_TAG, "Expected startAndWait to launch a service, service not found for: " + serviceName);
            }
            return;
        }
        if ((isSystemService) || (CymeRenUtil.isSystemServiceId(serviceName))) {
            Log.error(LOG_TAG, "Bad SID found attempting to start system service: " + serviceName);
            return;
        }

        // The whole launch and wait happen under the launchable's monitor, which wait needs; the
        // monitor is released while waiting so the wake-up in registerService can get in.
        synchronized (launchable) {
            if (this.serviceRecords.containsKey(serviceName)) {
                Log.debug(LOG_TAG, serviceName + " is already running. Not starting it again.");
                return;
            }

            synchronized (this.startingServices) {
                boolean didNotAlreadyExist = this.startingServices.add(serviceName);
                // Only the caller whose add succeeded launches; a sid already in the set means
                // another caller's launch is in progress.
                if (didNotAlreadyExist) {
                    launchable.launch();
                } else {
                    Log.debug(LOG_TAG, serviceName + " is already being started. Waiting for it to start.");
                }
            }
            Log.LogHandler.Component component = Log.createMetricsComponent();
            try {
                long startTime = System.currentTimeMillis();
                long remainingMs = timeOutMs;
                Log.metric(component, "SERVICE_LAUNCH_TIME_" + serviceName, Log.LogHandler.Metrics.START_TIMER, 0.0D);
                // Waits until the launched service registers itself or the timeout runs out.
                while ((remainingMs > 0L) && (remainingMs <= timeOutMs) && (!this.serviceRecords.containsKey(serviceName))) {
                    Log.debug(LOG_TAG, "Waiting on service " + serviceName + " to launch");
                    launchable.wait(remainingMs);
                    long now = System.currentTimeMillis();
                    long diff = now - startTime;
                    remainingMs -= diff;
                    Log.debug(LOG_TAG, "diff=" + diff + ", remaining timeout=" + remainingMs);
                    startTime = now;
                }

                // No record after the wait means a timeout: the launch timer is dropped, a timeout
                // counter is bumped, and the caller gets a transport exception.
                if (!this.serviceRecords.containsKey(serviceName)) {
                    Log.metric(component, "SERVICE_LAUNCH_TIME_" + serviceName, Log.LogHandler.Metrics.REMOVE_TIMER, 0.0D);
                    Log.metric(component, "SERVICE_LAUNCH_TIMED_OUT_" + serviceName, Log.LogHandler.Metrics.COUNTER, 1.0D);
                    Log.error(LOG_TAG, serviceName + " timed out trying to launch.");
                    throw new TTransportException(serviceName + " timed out trying to launch.");
                }

                Log.metric(component, "SERVICE_LAUNCH_TIME_" + serviceName, Log.LogHandler.Metrics.STOP_TIMER, 0.0D);
                Log.debug(LOG_TAG, new StringBuilder().append(serviceName).append(" successfully launched, continuing").toString());
            } finally {
                // Runs on success and on timeout alike, so metrics are recorded and the sid leaves
                // startingServices and a later call can launch again.
                Log.metric(component, null, Log.LogHandler.Metrics.RECORD, 0.0D);

                synchronized (this.startingServices) {
                    this.startingServices.remove(serviceName);
                }
            }
        }
        Log.debug(LOG_TAG, new StringBuilder().append("Service ").append(serviceName).append(" has launched, continuing to process connection").toString());
    }

    @Override
    public DeviceCallback2 registerCallback(String callbackType, String channelId, int accessLevel, short version, int security) throws TException {
        // The channel id becomes the only channel name in the callback's record.
        List<String> explorerNames = new ArrayList();
        explorerNames.add(channelId);

        // The callback gets a fresh sid, is recorded under the caller's app id and filed in the
        // store like any local service, and the returned DeviceCallback2 binds it to this device
        // and the channel.
        Description2 description = createCallbackDescription(callbackType, accessLevel, version, security);
        storeServiceRecord(explorerNames, description, getLocalAppId());
        storeDescription(description);

        DeviceCallback2 devCb = new DeviceCallback2(CymeRenUtil.getLocalDevice(true), description);
        devCb.setCommChannelId(channelId);

        return devCb;
    }

    @MethodParamTag
    private String getLocalAppId() {
        // When the current thread is serving a connection through a CymeRenTransport, the peer's
        // app id is the caller; otherwise the platform's own app id is used.
        TTransport virtualBusTransport = WPServer.forThread(Thread.currentThread());
        if (virtualBusTransport instanceof CymeRenTransport) {
            return ((CymeRenTransport) virtualBusTransport).getPeerAppId();
        }
        return PlatformManager.peekInstance().getAppId();
    }

    public void removeCallbacksForApp(String appId) {
        Log.info(LOG_TAG, "Removing all callbacks for app=" + appId);
        this.callbackConnections.removeDeviceCallbacks(appId);
    }

    @Override
    public void clearDiscoveredCache() throws TException {
        this.discoveryManager.clearExternalDevices2();
    }

    @Override
    public void cymerenConsumerInit(String serviceConsumerName) {
        Log.debug(LOG_TAG, "cymerenConsumerInit: " + serviceConsumerName);

        // Recorded services whose sid contains the consumer name are removed first, then all
        // listener connections held for that app id.
        cleanupCallbacks(serviceConsumerName);
        removeCallbacksForApp(serviceConsumerName);
    }

    @Override
    public ConnectionInfo getConnectionInfo(String destDeviceId) throws TException {
        return createConnectionRequest(destDeviceId, TTransportManager.ApiLevel.API_LEVEL1);
    }

    @Override
    public ConnectionInfo getConnectionInfo2(String destDeviceUuid) throws TException {
        return createConnectionRequest(destDeviceUuid, TTransportManager.ApiLevel.API_LEVEL2);
    }

    public Description2 getServiceOrUnknown(String sid) throws TException {
        // Never returns null: a sid missing from this device's entries gives a new description
        // whose sid is "SERVICE_UNKNOWN".
        Description2 description = null;
        description = this.store.getServiceByKey(CymeRenUtil.getLocalUuid(), sid);
        if (description == null) {
            description = new Description2();
            description.sid = "SERVICE_UNKNOWN";
        }
        return description;
    }

    /**
     * Returns null when the sid has no record; a null channel from the connector is also passed
     * back unwrapped.
     */
    public TTransport getInternalChannel(String sid, int targetLatency) throws TTransportException {
        ServiceRecord serviceRecord = this.serviceRecords.get(sid);
        if (serviceRecord == null) {
            Log.error(LOG_TAG, "Service Id is not registered :" + sid);
            return null;
        }

        BridgeConnector bus = null;
        // A local record first tries the connector for this platform's channel; otherwise, or if
        // that yields nothing, the recorded channels are tried in order and the first connector
        // found wins.
        if (serviceRecord.isLocal) {
            String appId = PlatformManager.getInstance().getPlatformType();
            bus = TTransportManager.getInstance().getConnectorForChannel(appId);
        }
        if (bus == null) {
            for (String explorerName : serviceRecord.explorers) {
                bus = TTransportManager.getInstance().getConnectorForChannel(explorerName);
                if (bus != null) {
                    break;
                }
            }
        }

        Log.debug(LOG_TAG, new StringBuilder().append("Obtained internal channel :").append(bus.getName()).toString());
        TTransport channel;
        // The description's security value decides between connectProtocol and openProtocol.
        if (CymeRenUtil.isStatusFlagSet(serviceRecord.description.getSecurity())) {
            channel = bus.connectProtocol(sid, 0);
        } else {
            channel = bus.openProtocol(sid, 0);
        }

        // In-memory transports go back unwrapped; any other is wrapped in a bridge when the
        // description asks for it and the feature exists, or else in a CymeRenTransport tied to
        // this service and device.
        if ((channel != null) && (!(channel instanceof InMemoryTransport))) {
            Log.debug(LOG_TAG, "Wrapping internal transport for: " + serviceRecord.description);
            boolean usesBridge = CymeRenUtil.isEnabledFlagSet(serviceRecord.description.getSecurity());
            boolean hasBridge = PlatformManager.getInstance().hasFeature(BridgeService.class);
            if ((usesBridge) && (hasBridge)) {
                channel = PlatformManager.getInstance().getFeature(BridgeService.class).openBridge(channel, null, null, null, null, null, null, null, 0, null, null, null);
            }
            else {
                channel = new CymeRenTransport(channel, serviceRecord.description, CymeRenUtil.getLocalDevice(false), true, null, null, null, null, true);
            }
        }

        return channel;
    }

    @Override
    public void addRegistrarListener(DeviceCallback2 callback) throws TException {
        addListenerFor(RegistrarCb.class, callback);
    }

    @Override
    public void removeRegistrarListener(DeviceCallback2 callback) throws TException {
        removeListenerFor(RegistrarCb.class, callback);
    }

    @Override
    public void deregisterCallback(DeviceCallback2 callback) throws TException {
        // Goes through removeService, so the callback's record and store entry disappear without a
        // serviceRemoved notification.
        removeService(callback.callbackService.sid);
    }

    @Override
    public void deregisterService(Description2 d) throws TException {
        // Both the local device and the description must be present; otherwise the call is logged
        // and does nothing.
        Device2 deviceToReAnnounce = CymeRenUtil.getLocalDevice(true);
        if ((deviceToReAnnounce == null) || (d == null)) {
            Log.error(LOG_TAG, "Invalid service input for registerServiceInternal. localDevice: " + (deviceToReAnnounce == null ? "nullDevice" : deviceToReAnnounce.friendlyName) + ", description : " + (d == null ? "nullDescription" : d.sid));
            return;
        }
        final String sid = d.sid;
        Log.info(LOG_TAG, "Trying to deRegister " + sid);
        // System services are never deregistered by this path.
        if (this.systemServices.containsKey(sid)) {
            Log.debug(LOG_TAG, "Don't deregister system service=" + sid);
            return;
        }
        // Clearing the starting mark lets a later startAndWait launch this sid again.
        synchronized (this.startingServices) {
            this.startingServices.remove(sid);
        }
        this.userServices.remove(sid);
        final ServiceRecord record = this.serviceRecords.remove(sid);

        Log.debug(LOG_TAG, "remove service from discovery manager, sid=" + sid);
        // Listeners hear serviceRemoved with a null app id only when a record was actually
        // removed, so repeated deregistrations notify once.
        if (record != null) {
            ServiceConnection.ConnectionHandler<RegistrarCb.RegistrarListener> handler = new ServiceConnection.ConnectionHandler<RegistrarCb.RegistrarListener>() {
                @Override
                public void onFailed(int errorCode) throws TException {
                    Log.error(RegistrarService.LOG_TAG, "Failed to connect to callback: " + errorCode);
                }

                @Override
                public void onConnected(RegistrarCb.RegistrarListener listener) throws TException {
                    listener.serviceRemoved(deviceToReAnnounce, record.description, null);
                }
            };

            invokeCallbacks(RegistrarCb.class, callbackLock, handler);
        }
    }

    @Override
    public Object getContext() {
        return this;
    }
}
