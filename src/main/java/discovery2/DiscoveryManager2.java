/*
 * Coordinates device discovery across the platform's explorers: it starts and stops them, fans
 * requests and network changes out to each one, and turns explorer callbacks into store updates
 * and registrar notifications. Explorers always come from PlatformManager.peekInstance(), and
 * requests that name no explorers default to all of them. Per-explorer operations collect the
 * names of explorers that fail and report them together as one IllegalStateException. Devices that
 * arrive over an incoming connection get their services exchanged on a pooled background task,
 * with a shared set of UUIDs stopping two exchanges for the same device from running at once.
 */
package discovery2;

import app.auth.DeviceUtil;
import app.auth.NetworkStateSnapshot;
import app.auth.StringUtil;
import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceServices2;
import app.connection.DeviceType;
import org.apache.thrift.TException;
import com.zalsalia.cymeren.internal.EndpointDiscoveryService;
import com.zalsalia.cymeren.util.Log;
import com.zalsalia.cymeren.util.NotSupportedException;
import connectivity.ConnectivityVerifier;
import discovery3.DiscoveryUtil;
import util.MessageBuilder;
import platform.PlatformManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DiscoveryManager2 implements DeviceExplorer {
    public static final String LOG_TAG = "DiscoveryManager";
    public static final int EXCHANGE_MODE = 3;
    // Uuids of devices whose services are currently being exchanged
    public final Set<String> explorerIds;
    /**
     * Taken from the registrar at construction, so this class and the registrar work on the same
     * store.
     */
    public final DiscoveryStore recordStore;
    public final RegistrarService context;
    /**
     * Started and stopped together with the explorers; it receives device lists from notifyDevices
     * and transport removals from network changes.
     */
    public final ConnectivityVerifier listener;
    /**
     * The object returned by getStatus(); it is started before the explorers and is told about
     * network changes and device removals before they are.
     */
    public DiscoveryManager3 announcer;

    /**
     * Wires the shared state in order: store and context from the registrar, a verifier that calls
     * back into this manager, an empty exchange-guard set, and a status object on the given
     * discovery service.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    public DiscoveryManager2(RegistrarService registrar, final EndpointDiscoveryService discoveryService) {
        this.context = registrar;
        this.recordStore = registrar.getStore();
        this.listener = new ConnectivityVerifier(this);
        this.explorerIds = MessageBuilder.newSet();
        this.announcer = new DiscoveryManager3(discoveryService);
    }

    /**
     * Starts the verifier and status object first, then starts each explorer with the same change
     * set taken once from the tracker. An explorer that throws NotSupportedException is logged and
     * removed from the platform.
     */
    public void startExplorers() {
        Log.fine2(LOG_TAG, "starting explorers");
        Log.recordPerf(LOG_TAG, "DiscoveryManager_Start", "Perf Logging", Log.LogHandler.PerfIndicator.START);
        this.listener.start();
        getStatus().start();
        // Failed explorers are collected here and removed from the platform only after the loop,
        // so the loop over getExplorers() finishes before the platform's explorer list changes.
        final List<Explorer> removeList = new ArrayList<>();
        final ChangeSet annouceSet = context.getAnnouncer().takeServices();
        Log.fine2(LOG_TAG, "update=" + annouceSet);
        for (Explorer explorer : getExplorers()) {
            try {
                explorer.start(this,this.context, annouceSet);
            } catch (NotSupportedException ex) {
                Log.errorWithThrowable("DiscoveryManager", MessageBuilder.begin("Failed to start an explorer: ").append(explorer.getInterfaceName()).toString(), ex);
                removeList.add(explorer);
            }
        }
        PlatformManager platformManager = PlatformManager.peekInstance();
        for (Explorer explorer : removeList) {
            platformManager.removeExplorer(explorer.getInterfaceName());
        }
        Log.recordPerf(LOG_TAG, "DiscoveryManager_Start", "Perf Logging", Log.LogHandler.PerfIndicator.END);
    }

    /**
     * Calls pause() on each named explorer, or on every explorer when the list is null. Throws
     * IllegalStateException naming each explorer that could not be found or that threw.
     */
    public void startDiscoverable(final int mode, final List<String> explorerNames) throws IllegalStateException {
        checkFailures(
                markDiscoverable(withDefaultExplorers(explorerNames)),
                "Start discoverable"
        );
    }

    @Deprecated
    public void startDiscoverableCompat(final int mode, List<String> explorerNames) {
        startDiscoverable(mode, explorerNames);
    }

    @Deprecated
    public void stopDiscoverableCompat(List<String> explorerNames) {
        stopDiscoverable(explorerNames);
    }

    /**
     * Calls setActive(includeWiFiPeers) on each named explorer, or on all of them when the list is
     * null, and throws IllegalStateException if any could not be found or threw.
     */
    public void startSearch(final Description2 query, final List<String> explorerNames, boolean includeWiFiPeers) throws IllegalStateException {
        checkFailures(
                searchExplorers(withDefaultExplorers(explorerNames), includeWiFiPeers),
                "Start search"
        );
    }

    /**
     * Stops every explorer, swallowing each failure so one broken explorer does not block the
     * rest, then stops the status object and the verifier. This runs in the reverse order of
     * startExplorers.
     */
    public void stopExplorers(final boolean releaseResources) {
        Log.fine2(LOG_TAG, "Stopping explorers");
        Collection<Explorer> explorers = getExplorers();
        for (final Explorer explorer : explorers) {
            stopExplorer(explorer, releaseResources);
        }
        getStatus().stop();
        this.listener.stop();
    }

    private void stopExplorer(final Explorer explorer, final boolean releaseResources) {
        if (explorer != null) {
            try {
                explorer.stop(releaseResources);
            } catch (Throwable t) {
                Log.fineWithThrowable(LOG_TAG, "Fail to stop the explorer", t);
            }
        }
    }

    /**
     * Calls refresh() on each named explorer, or on all of them; unknown or failing names end up
     * in the thrown IllegalStateException.
     */
    public void stopDiscoverable(final List<String> explorerNames) throws IllegalStateException {
        checkFailures(
                unmarkDiscoverable(withDefaultExplorers(explorerNames)),
                "Stop discoverable"
        );
    }

    /**
     * Calls resume() on each named explorer, or on all of them; unknown or failing names end up in
     * the thrown IllegalStateException.
     */
    public void stopSearch(final List<String> explorerNames) throws IllegalStateException {
        checkFailures(
                stopSearchExplorers(withDefaultExplorers(explorerNames)),
                "Stop search"
        );
    }

    @Deprecated
    public void stopSearchCompat(List<String> explorerNames) {
        stopSearch(explorerNames);
    }

    /**
     * Takes the pending service changes from the tracker once, refreshes the status object's
     * device, then hands the same change set to every explorer. Each explorer's failure is logged
     * on its own, so the rest are still notified.
     */
    public void reAnnounceRecords(boolean resumeExplorers) {
        final ChangeSet update = context.getAnnouncer().takeServices();
        Log.fine2(LOG_TAG, "reAnnounceDiscoveryRecords() update=" + update);
        this.announcer.refreshDevice();
        for (final Explorer explorer : getExplorers()) {
            try {
                explorer.notifyChanges(update, resumeExplorers);
            } catch (Exception ex) {
                Log.errorWithThrowable("DiscoveryManager", "Explorer " + (explorer != null ? explorer.getInterfaceName() : "null") + " failed adding discovery record for " + update.added, ex);
            }
        }
    }

    /**
     * Offers a new service description to every explorer. A null description is ignored, and a
     * failing explorer is logged without stopping the loop.
     */
    public void addDiscoveryRecord(final Description2 description) {
        if (description == null) {
            return;
        }

        for (final Explorer explorer : getExplorers()) {
            Log.fine2(LOG_TAG, MessageBuilder.begin("adding discovery record=")
                    .append(description.sid)
                    .append(", explorer=")
                    .append(explorer.getInterfaceName())
                    .toString());
            try {
                explorer.onServiceAdded(description);
            } catch (Exception ex) {
                Log.errorWithThrowable(LOG_TAG, "Explorer " + (explorer != null ? explorer.getInterfaceName() : "null") + " failed adding discovery record for " + description, ex);
            }
        }
    }

    /**
     * Unlike addDiscoveryRecord, the calls are not wrapped in try/catch, so an exception from
     * removeService reaches the caller and the explorers after it are not called.
     */
    public void removeDiscoveryRecord(final Description2 service) {
        if (service == null)
            return;

        Collection<Explorer> explorers = getExplorers();
        for (final Explorer explorer : explorers) {
            Log.info5(LOG_TAG, MessageBuilder.begin("removing discovery record=")
                    .append(service.sid)
                    .append(", explorer=")
                    .append(explorer.getInterfaceName())
                    .toString());
            explorer.removeService(service);
        }
    }

    public void notifyDevices(List<Device2> devices) {
        this.listener.verify(devices);
    }

    /**
     * Wraps the single name in a one-element list. A null name therefore becomes a list holding
     * null, which getExplorerByName cannot resolve, so it is reported as a failure rather than
     * falling back to all explorers.
     */
    public void searchExplorer(Description2 query, String explorerName, boolean includeWiFiPeers) {
        startSearch(query, Arrays.asList(explorerName), includeWiFiPeers);
    }

    /**
     * A null array stays null through toList, so the search covers every explorer.
     */
    @Deprecated
    public void searchDevices(Description2 query, String[] explorerNames, boolean includeWiFiPeers) {
        Log.fine2(LOG_TAG, "searching for devices");
        startSearch(query, toList(explorerNames), includeWiFiPeers);
    }

    @Override
    @SuppressWarnings("checkstyle:IllegalCatch")
    public void addListener(final NetworkStateSnapshot networkState) {
        Log.fine2(LOG_TAG, MessageBuilder.begin("onNetworkEvent ").append(networkState.toString()).toString());
        // A set, so a transport shared by several explorers triggers onTransportRemoved only once.
        Set<String> disabledExplorers = new HashSet<>();
        final Collection<Explorer> explorers = getExplorers();
        this.announcer.onNetworkChanged(networkState);
        for (final Explorer explorer : explorers) {
            explorer.onNetworkChanged(networkState);
            String explorerTransportType = explorer.getTransportName();
            if (!networkState.isTypeEnabled(explorerTransportType)) {
                disabledExplorers.add(explorer.getTransportName());
            }
        }
        for (String explorerType : disabledExplorers) {
            this.listener.onTransportRemoved(explorerType);
        }
    }

    /**
     * Handles a device that reached us over a connection. The device must have exactly one route,
     * and its key selects the explorers whose transport name matches it. When several explorers
     * match the "inet" route, the one named "mdns" is preferred. The service exchange then runs
     * asynchronously.
     */
    public void processConnectedDevice(final Device2 device, final String otherSessionKey) {
        if (validateDevice(device)) {
            // validateDevice has confirmed there is exactly one route, so this first key is the
            // only one.
            String route = device.getRoutes().keySet().iterator().next();
            Set<Explorer> targetExplorers = findExplorersById(route);
            if (targetExplorers.size() == 0) {
                Log.info5(LOG_TAG, "Could not process device found from connection as channel :" + route + " is not related to any explorer.");
                return;
            }
            Explorer targetExplorer;
            // Example: two "inet" explorers, one of them "mdns", gives the mdns one. With no mdns
            // explorer, the last one the HashSet yields is used, and that order is not fixed.
            if (targetExplorers.size() > 1 && "inet".equals(route)) {
                targetExplorer = null;
                for (Explorer explorer : targetExplorers) {
                    targetExplorer = explorer;
                    if ("mdns".equals(explorer.getInterfaceName())) {
                        break;
                    }
                }
            } else {
                targetExplorer = targetExplorers.iterator().next();
            }
            AsyncExecutor.executeInPoolNamed("DiscoveryManager_SvcExchng",
                    new ServiceExchangeTask(device, targetExplorer, otherSessionKey, route));
        }
    }

    /**
     * Checks run in order (null, missing UUID, zero routes, more than one route), and only the
     * first failure is logged and counted in its own metric. Returns true only for a non-null
     * device with a UUID and exactly one route.
     */
    private boolean validateDevice(final Device2 device) {
        String message = "";
        if (device == null) {
            message = "Remote device is null";
            Log.recordMetric(null, "DEVICE_FROM_CONNECTION_NULL", Log.LogHandler.Metrics.COUNTER, 1.0);
        } else if (device.getUuid() == null) {
            message = "Remote device has no UUID";
            Log.recordMetric(null, "DEVICE_FROM_CONNECTION_NO_UUID", Log.LogHandler.Metrics.COUNTER, 1.0);
        } else if (device.getRouteCount() == 0) {
            message = "Remote device has no routes :" + device.getUuid();
            Log.recordMetric(null, "DEVICE_FROM_CONNECTION_NO_ROUTES", Log.LogHandler.Metrics.COUNTER, 1.0);
        } else if (device.getRouteCount() != 1) {
            message = "Remote device has multiple routes :" + CymeRenUtil.describeDeviceWithRoutes(device);
            Log.recordMetric(null, "DEVICE_FROM_CONNECTION_MULTIPLE_ROUTES", Log.LogHandler.Metrics.COUNTER,
                    1.0);
        } else {
            return true;
        }
        Log.warning2(LOG_TAG, message);
        return false;
    }

    @Override
    @SuppressWarnings("checkstyle:HiddenField")
    public boolean onDeviceFound(Explorer explorer, Device2 device) {
        if (CymeRenUtil.isLocalDevice(device)) {
            Log.error(LOG_TAG, "Local device re-discovered again! This should not happen");
            return false;
        }

        // Check for duplicate CDS devices
        final List<Device2> manuallyAddedExceptLocalhost = recordStore.listEntries(true);
        // The lookup runs over recordStore.listEntries(true). With no match, the device is added
        // normally and nothing is transferred.
        final Device2 duplicateDevice = DeviceUtil.findDeviceByCdsId(manuallyAddedExceptLocalhost, device.getCdsId());
        List<Description2> knownServices = null;
        if (duplicateDevice != null) {
            if (duplicateDevice.getDeviceType() == DeviceType.WHISPERCAST_DISPLAY.getValue()) {
                // Remove device and transfer over the services
                Log.info5(LOG_TAG, "Found duplicate WhisperCast device - removing and transferring services");
                // The services are read before releaseDevice, which sends lost events for the old
                // entry, so the list can still be replayed onto the new device afterwards.
                knownServices = recordStore.getServices(duplicateDevice.getUuid());
                this.releaseDevice(explorer, duplicateDevice);
            } else {
                // Duplicate with matching CDS id that is not a WhisperCast display
                Log.fine2(LOG_TAG, MessageBuilder.begin("Found CDS Duplicate that is not a WhisperCastDisplay! New Device=")
                        .append(CymeRenUtil.describeDevice(device))
                        .append(" duplicate=")
                        .append(CymeRenUtil.describeDevice(duplicateDevice))
                        .toString());
            }
        }

        final boolean updated = recordStore.addExplorer(explorer, device);
        Log.info5(LOG_TAG, MessageBuilder.begin("deviceFound(): uuid=")
                .append(CymeRenUtil.describeDevice(device))
                .append(" explorer=")
                .append(explorer.getInterfaceName())
                .append(" updated=")
                .append(updated)
                .toString());
        if (updated) {
            // The registrar hears about the device before any transferred service is re-added, so
            // service-found events follow it.
            this.context.canAccess(explorer, device);

            if (knownServices != null) {
                for (final Description2 service : knownServices) {
                    Log.fine2(LOG_TAG, MessageBuilder.begin("service transferred: device=")
                            .append(CymeRenUtil.describeDevice(device))
                            .append(", service=")
                            .append(service.getSid())
                            .toString());
                    // Goes through addDeviceService so each transferred service is written to the
                    // store and announced again, just like a newly found one.
                    addDeviceService(explorer, service, device);
                }
            }
        }
        return updated;
    }


    @Override
    public void stop(final Explorer e) {
        this.context.notifyDiscoverableComplete(e);
    }

    @Override
    public void startExploring(final Explorer e) {
        this.context.notifyDiscoverable(e);
    }

    @Override
    public void addDeviceService(final Explorer e, final Description2 service, final Device2 device) {
        this.recordStore.addService(service, device);
        this.context.handleServiceFound(e, service, device);
    }

    @Override
    public void removeDeviceService(final Explorer e, final Description2 service, final Device2 device) {
        Log.fine2(LOG_TAG, MessageBuilder.begin("serviceLost: device=")
                .append(device.getUuid())
                .append(", service=")
                .append(service.getSid())
                .append(", explorer=")
                .append(e.getInterfaceName())
                .toString());
        // The registrar is only told when the store actually removed the service, so losing an
        // unknown or already-removed service sends no event.
        boolean removed = this.recordStore.removeService(device.getUuid(), service.getSid());
        if (removed) {
            this.context.handleServiceLost(e, service, device);
        }
    }

    /**
     * A null array becomes a null list and so stops search on every explorer.
     */
    @Deprecated
    public void stopSearchByNames(String[] explorerNames) {
        stopSearchCompat(toList(explorerNames));
    }

    /**
     * Calls moveLocalToFront on the store, then closes each explorer. Each one is looked up again
     * by name, and names that no longer resolve are skipped.
     */
    public void clearExternalDevices2() {
        Log.fine2(LOG_TAG, "clearExternalDevices()");
        this.recordStore.moveLocalToFront();

        List<String> names = getExplorerNames();
        for (final String name : names) {
            Explorer explorer = getExplorerByName(name);
            if (explorer != null) {
                explorer.close();
            }
        }
    }

    @Deprecated
    public Explorer getExplorerCompat(final String name) {
        return getExplorerByName(name);
    }

    /**
     * Interface names of all current explorers, in the platform collection's iteration order.
     * withDefaultExplorers uses this as the fallback list.
     */
    public List<String> getExplorerNames() {
        final Collection<Explorer> explorers = getExplorers();
        final List<String> names = new ArrayList<>(explorers.size());
        for (final Explorer explorer : explorers) {
            names.add(explorer.getInterfaceName());
        }
        return names;
    }

    /**
     * With a null or empty id, the input list itself is returned. Otherwise a new list keeps only
     * the devices whose registered services contain the id.
     */
    public List<Device2> filterDevices(List<Device2> devices, String metadataId) {
        if (StringUtil.isNullOrEmpty(metadataId))
            return devices;

        List<Device2> filtered = new ArrayList<>(devices.size());
        for (Device2 device : devices) {
            List<Description2> services = this.context.getServicesByDevice(device);
            if (CymeRenUtil.containsServiceId(services, metadataId))
                filtered.add(device);
        }
        return filtered;
    }

    public Device2 getDeviceById(String uuid) {
        return this.recordStore.getPrimary(uuid);
    }

    /**
     * Returns null for a null or empty name without asking the platform.
     */
    public Explorer getExplorerByName(String interfacename) {
        if (StringUtil.isNullOrEmpty(interfacename)) {
            return null;
        }
        PlatformManager pm = PlatformManager.peekInstance();
        return pm.getExplorer(interfacename);
    }

    /**
     * Returns the first IncomingConnectionExplorer whose transport name equals the route, or null.
     * ServiceExchangeTask uses it to choose the explorer for mergeRoute.
     */
    private IncomingConnectionExplorer findExplorer(String route) {

        for (Explorer explorer : getExplorers()) {
            if (explorer instanceof IncomingConnectionExplorer) {
                if (explorer.getTransportName().equals(route)) {
                    return (IncomingConnectionExplorer)explorer;
                }
            }
        }
        return null;
    }

    /**
     * Keeps null as null so that withDefaultExplorers can turn it into every explorer name.
     */
    private List<String> toList(String[] explorers) {
        return (explorers == null) ? null : Arrays.asList(explorers);
    }

    private Set<String> markDiscoverable(List<String> explorerNames) {
        return markExplorers(explorerNames, true);
    }

    private Set<String> unmarkDiscoverable(List<String> explorerNames) {
        return markExplorers(explorerNames, false);
    }

    /**
     * Returns the names that could not be searched. An unresolved name is added as given, and an
     * explorer that threw is added under its interface name.
     */
    private Set<String> searchExplorers(List<String> explorers, boolean includeWiFiPeers) {
        final Set<String> disabledExplorerTypes = new HashSet<>();
        for (String explorerType : explorers) {
            final Explorer explorer = getExplorerByName(explorerType);
            if (explorer != null) {
                try {
                    explorer.setActive(includeWiFiPeers);
                    continue;
                } catch (Throwable t) {
                    Log.fine2(LOG_TAG, MessageBuilder.begin("Fail to search on explorer, explorer id=").append(explorer.getInterfaceName()).toString());
                    explorerType = explorer.getInterfaceName();
                }
            }
            disabledExplorerTypes.add(explorerType);
        }
        return disabledExplorerTypes;
    }

    private Set<String> stopSearchExplorers(List<String> explorerNames) {
        final Set<String> failExplorerNames = new HashSet<>();
        for (final String explorerName : explorerNames) {
            final Explorer explorer = getExplorerByName(explorerName);
            // It may be null and that's okay
            if (explorer != null) {
                try {
                    explorer.resume();
                    continue;
                } catch (Throwable t) {
                    Log.fineWithThrowable(LOG_TAG, "Failed to mark discoverable for explorer, explore id=" + explorerName, t);
                }
            }
            failExplorerNames.add(explorerName);
        }
        return failExplorerNames;
    }

    /**
     * Only a non-empty set throws, and the message lists every failed name. For example, {"a","b"}
     * gives "Start search failed on explorers, explorers ids=[a, b]" (set order may vary).
     */
    private void checkFailures(final Set<String> failExplorerNames, final String operation) {
        if (!failExplorerNames.isEmpty()) {
            final String explorerIds = String.valueOf(failExplorerNames);
            throw new IllegalStateException(operation + " failed on explorers, explorers ids=" + explorerIds);
        }
    }

    @SuppressWarnings("checkstyle:CyclomaticComplexity")
    private Set<String> markExplorers(List<String> explorerNames, boolean discoverable) {
        Set<String> fails = new HashSet<>();
        for (String name : explorerNames) {
            Explorer explorerFound = getExplorerByName(name);
            // It may be null and that's okay
            if (explorerFound != null) {
                try {
                    if (discoverable) {
                        explorerFound.pause();
                    } else {
                        explorerFound.refresh();
                    }
                    continue;
                } catch (Throwable t) {
                    Log.fineWithThrowable(LOG_TAG, "Failed to mark discoverable for explorer, explore id=" + name, t);
                }
            }
            fails.add(name);
        }
        return fails;
    }

    private List<String> withDefaultExplorers(List<String> explorerNames) {
        return explorerNames != null ? explorerNames : getExplorerNames();
    }

    public Collection<Explorer> getExplorers() {
        return PlatformManager.peekInstance().getExplorers();
    }

    /**
     * Matches on transport name, not on interface name, so several explorers can share one route.
     * The route must be non-null, since equals is called on it.
     */
    public Set<Explorer> findExplorersById(String route) {
        Collection<Explorer> alllExplorers = getExplorers();
        Set<Explorer> targetExplprers = new HashSet<>(alllExplorers.size() * 2);
        for (Explorer explorer : alllExplorers) {
            if (route.equals(explorer.getTransportName())) {
                targetExplprers.add(explorer);
            }
        }
        return targetExplprers;
    }

    @Override
    public void removeDevice(final String deviceId) {
        this.announcer.removeDevice(deviceId);
        for (final Explorer explorer : getExplorers()) {
            explorer.removeServiceById(deviceId);
        }
    }

    @Override
    public DiscoveryManager3 getStatus() {
        return this.announcer;
    }

    @Override
    public ServiceChangeTracker getTracker() {
        return this.context.getAnnouncer();
    }

    @Override
    public DiscoveryStore getCache() {
        return this.recordStore;
    }

    @Override
    public void releaseDevice(final Explorer e, final Device2 d) {
        final List<Description2> services = this.recordStore.getServices(d.getUuid());
        boolean updated = this.recordStore.removeFromExplorer(e, d);

        Log.fine2(LOG_TAG, MessageBuilder.begin("deviceLost(): uuid=")
                .append(CymeRenUtil.describeDevice(d))
                .append(" explorer=")
                .append(e.getInterfaceName())
                .append(" updated=")
                .append(updated)
                .toString());

        if (updated) {
            if (services != null) {
                for (final Description2 service : services) {
                    this.context.handleServiceLost(e, service, d);
                }
            }
            this.context.onRouteLost(e, d);
        }
    }

    @Override
    public Device2 getDevice(final String uuid) throws TException {
        final Device2 services = this.recordStore.getFilteredDeregyServiceInfo(uuid, true);
        return services;
    }

    /**
     * Background job that fetches or reuses the service list of a connected device and merges it
     * into the status object under the route's incoming-connection explorer. Instances are created
     * by processConnectedDevice and run on the "DiscoveryManager_SvcExchng" pool.
     */
    public class ServiceExchangeTask implements Runnable {
        public final Explorer explorer;
        public final Device2 device;
        public final String sessionKey;
        public final String channel;

        public ServiceExchangeTask(Device2 device, Explorer explorer, String otherSessionKey, String route) {
            this.explorer = explorer;
            this.device = device;
            this.sessionKey = otherSessionKey;
            this.channel = route;
        }

        @Override
        @SuppressWarnings("checkstyle:IllegalCatch")
        public void run() {
            // Set.add returns false if another task already holds this UUID, so at most one
            // exchange per device runs through this guard at a time.
            if (!DiscoveryManager2.this.explorerIds.add(this.device.getUuid())) {
                Log.info5(LOG_TAG, MessageBuilder.begin("Services already being exchanged for :").append(this.device.getUuid()).toString());
                return;
            }
            try {
                // First tries to reuse known services via handleServiceHashMatch with the peer's
                // session key. Only a null result leads to the full exchange with retries.
                DeviceServices2 devSvcs = DiscoveryUtil.handleServiceHashMatch(this.device, this.sessionKey, DiscoveryManager2.this.recordStore, DiscoveryManager2.this, this.explorer, false);

                if (devSvcs == null) {
                    devSvcs = DiscoveryUtil.exchangeServicesWithRetry(this.device, DiscoveryManager2.this, this.channel, this.explorer, DiscoveryManager2.this.recordStore);
                }

                if (devSvcs != null) {
                    // Reached only when one of the two steps produced services. findExplorer may
                    // return null if no incoming-connection explorer uses this channel.
                    DiscoveryManager2.this.getStatus().mergeRoute(DiscoveryManager2.this.findExplorer(this.channel), devSvcs);
                }
            } finally {
                // Released in finally so that a failed or throwing exchange does not leave the
                // UUID blocked for later tasks.
                DiscoveryManager2.this.explorerIds.remove(this.device.getUuid());
            }
        }

    }
}
