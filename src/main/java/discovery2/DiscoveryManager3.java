/*
 * Keeps a database of discovered devices, with each device's routes keyed by transport name and
 * its service descriptions, and reports every change to an EndpointDiscoveryService as a list of
 * MergeResult records. Explorers send route additions and removals through the manager. The
 * manager holds its lock, skips any transport listed as pending, delegates to DiscoveryDatabase
 * and sends non-empty change lists to onDiscoveryUpdate. MergeUtils holds the field-by-field merge
 * rules, under which most empty incoming values do not overwrite stored ones. Network changes and
 * stop mark transports as pending and strip their routes from every device, and start clears the
 * pending list.
 */
package discovery2;

import com.zalsalia.cymeren.internal.EndpointDiscoveryService;
import com.zalsalia.cymeren.util.Log;

import app.auth.NetworkStateSnapshot;
import app.auth.CymeRenUtil;
import app.auth.StringUtil;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceMetadata;
import app.connection.DeviceServices2;
import app.connection.Dictionary2;
import app.connection.Route2;
import util.MessageBuilder;
import platform.PlatformManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DiscoveryManager3 {
    public static final String TAG = "DiscoveryManager2";
    public static final boolean DEBUG = false;
    /**
     * Holds all device state; the manager itself keeps only the pending transport list and the
     * last account hint.
     */
    public final DiscoveryDatabase database = new DiscoveryDatabase();
    public final EndpointDiscoveryService discoveryService;
    /**
     * Transport names whose route merges and removals are currently dropped. Set by stop and
     * onNetworkChanged, cleared by start, and read or written only while holding lock.
     */
    public List<String> pendingTransports = new ArrayList();
    /**
     * onDiscoveryUpdate is only invoked while holding this monitor, so pending-list checks,
     * database changes and listener callbacks from the manager run one at a time.
     */
    public final Object lock = new Object();
    /**
     * Account hint of the local device as of the last start or refreshDevice. Null until start
     * runs; compared null-safely, so a refresh that still sees a null hint counts as unchanged.
     */
    public String lastAccount = null;

    public DiscoveryManager3(EndpointDiscoveryService discoveryService) {
        this.discoveryService = discoveryService;
    }

    /**
     * Drops the whole batch when the explorer's transport is pending, so routes for that transport
     * cannot reappear until the pending list is cleared or rebuilt. Otherwise merges every entry
     * and sends one combined update, or nothing when no device changed.
     */
    public void mergeRoutes(Explorer _interface, List<DeviceServices2> deviceList) {
        synchronized (this.lock) {
            if (this.pendingTransports.contains(_interface.getTransportName())) {
                return;
            }
            // The database returns records only for devices that actually changed, so an empty
            // list means the merge had no effect.
            List<MergeResult> changes = this.database.mergeRoutes(_interface, deviceList);
            if (!changes.isEmpty()) {
                this.discoveryService.onDiscoveryUpdate(changes);
            }
        }
    }

    /**
     * Wraps a single device in a one-element list so single and batch merges share the same
     * pending check and notification path.
     */
    public void mergeRoute(Explorer _interface, DeviceServices2 device) {
        List<DeviceServices2> routes = new ArrayList();
        routes.add(device);
        mergeRoutes(_interface, routes);
    }

    /**
     * Mirror of mergeRoutes for removals. A pending transport's removals are ignored, because
     * adding a transport to the pending list already stripped its routes from every device through
     * publishPending.
     */
    public void removeRoutes(Explorer _interface, List<DeviceServices2> deviceList) {
        synchronized (this.lock) {
            if (this.pendingTransports.contains(_interface.getTransportName())) {
                return;
            }
            List<MergeResult> changes = this.database.removeRoutes(_interface, deviceList);
            if (!changes.isEmpty()) {
                this.discoveryService.onDiscoveryUpdate(changes);
            }
        }
    }

    public void removeRoute2(Explorer _interface, DeviceServices2 device) {
        List<DeviceServices2> routes = new ArrayList();
        routes.add(device);
        removeRoutes(_interface, routes);
    }

    /**
     * Returns the same monitor the manager's mutating methods use, so callers can group their own
     * work with those updates.
     */
    public Object getLock() {
        return this.lock;
    }

    /**
     * Publishes the local device to the service and records its account hint, then clears the
     * pending list so transports marked by an earlier stop accept merges again. The local-device
     * lookup and setLocalDevice run outside lock.
     */
    public void start() {
        Device2 localDevice = CymeRenUtil.getLocalDevice(false);
        this.discoveryService.setLocalDevice(localDevice);
        this.lastAccount = localDevice.getAccountHint();
        synchronized (this.lock) {
            this.pendingTransports.clear();
        }
    }

    /**
     * Marks both inet and cloud pending and immediately removes those routes from every stored
     * device, notifying the service of each device that lost one. Later merges for those
     * transports are ignored until start or a network change rebuilds the list.
     */
    public void stop() {
        Log.f(TAG, "stop");
        synchronized (this.lock) {
            this.pendingTransports.clear();
            this.pendingTransports.add("inet");
            this.pendingTransports.add("cloud");
            publishPending();
        }
    }

    /**
     * Rebuilds the pending list on each snapshot. When isWifiEthMobile is false, both inet and
     * cloud are pending. When only isWifiEth is false, just inet is pending. When both are true,
     * nothing is pending. Routes of the pending transports are then removed at once.
     */
    public void onNetworkChanged(NetworkStateSnapshot state) {
        Log.b(TAG, "onNetworkEvent: " + state);
        synchronized (this.lock) {
            // Clearing first means a transport listed by an earlier event is accepted again once
            // the new state no longer lists it; routes already removed are not restored and only
            // return with the next merge.
            this.pendingTransports.clear();
            if (!state.isWifiEthMobile()) {
                this.pendingTransports.add("inet");
                this.pendingTransports.add("cloud");
            } else if (!state.isWifiEth()) {
                this.pendingTransports.add("inet");
            }
            publishPending();
        }
    }

    /**
     * Does nothing unless the local account hint differs from the last recorded one, for example a
     * change from a null hint to a set one, or from one account to another.
     */
    public void refreshDevice() {
        Explorer tcomm;
        String priorAcct = this.lastAccount;
        Device2 localDevice = CymeRenUtil.getLocalDevice(false);
        this.lastAccount = localDevice.getAccountHint();
        if (!StringUtil.equalsNullSafe(priorAcct, this.lastAccount)) {
            // Finds the first explorer whose interface name is tcomm. The loop leaves tcomm null
            // when none matches, so the reset is skipped.
            Iterator it = PlatformManager.peekInstance().getExplorers().iterator();
            while (true) {
                if (!it.hasNext()) {
                    tcomm = null;
                    break;
                }
                tcomm = (Explorer) it.next();
                if ("tcomm".equals(tcomm.getInterfaceName())) {
                    break;
                }
            }
            if (tcomm != null) {
                // The explorer reset and the local-device lookup happen outside lock; only
                // setLocalDevice, the database refresh and the callback run under it.
                tcomm.reset();
            }
            synchronized (this.lock) {
                this.discoveryService.setLocalDevice(localDevice);
                // refreshAll marks every stored device changed, so the service receives one record
                // per device, each without its cloud route.
                List<MergeResult> changes = this.database.refreshAll();
                if (!changes.isEmpty()) {
                    this.discoveryService.onDiscoveryUpdate(changes);
                }
            }
        }
    }

    /**
     * Sends a single-element update only when the uuid was stored; an unknown uuid produces no
     * callback.
     */
    public void removeDevice(String uuid) {
        synchronized (this.lock) {
            MergeResult removeExpired = this.database.removeDevice(uuid);
            if (removeExpired != null) {
                List<MergeResult> changes = new ArrayList();
                changes.add(removeExpired);
                this.discoveryService.onDiscoveryUpdate(changes);
            }
        }
    }

    /**
     * Reads under the database's deviceLock rather than the manager lock, so it can run alongside
     * a merge. Returns null for unknown uuids.
     */
    public Device2 getDevice(String uuid) {
        return this.database.getDeviceInfo(uuid);
    }

    /**
     * The uuid argument is matched against service-map keys, which servicesMatching fills with
     * service ids. Returns one entry per stored device offering that service.
     */
    public List<DeviceServices2> getRoutes(String uuid) {
        List<DeviceServices2> list;
        synchronized (this.lock) {
            list = this.database.getRoutesFor(uuid);
        }
        return list;
    }

    /**
     * Must be called with lock held, and every caller does so from a synchronized block. An empty
     * pending list skips the database walk entirely.
     */
    private void publishPending() {
        List<MergeResult> changes;
        if (!this.pendingTransports.isEmpty()) {
            changes = this.database.removeNamedRoutes(this.pendingTransports);
            if (!changes.isEmpty()) {
                this.discoveryService.onDiscoveryUpdate(changes);
            }
        }
    }

    /**
     * Stores one DbEntry per device uuid. Changes to the devices map happen under deviceLock,
     * while logLock wraps whole read-modify-write operations. Wherever both are taken, logLock is
     * acquired first, so the two locks are always taken in the same order.
     */
    public static class DiscoveryDatabase {
        /**
         * resetAll swaps in a new map instead of clearing this one, so the old entries can be
         * turned into removal records after the locks are released.
         */
        public Map<String, DbEntry> devices;
        public final Object deviceLock;
        public final Object logLock;

        /**
         * Pairs a device with its services keyed by service id. mergeDevice stores a new entry on
         * every change, while route removals edit the stored device's route map in place.
         */
        public static class DbEntry {
            public Device2 device;
            public Map<String, Description2> services;

            public DbEntry(Device2 device, Map<String, Description2> services) {
                this.device = device;
                this.services = services;
            }

            public Device2 getDevice() {
                return this.device;
            }

            public Map<String, Description2> getServices() {
                return this.services;
            }
        }

        public DiscoveryDatabase() {
            this.devices = new HashMap();
            this.deviceLock = new Object();
            this.logLock = new Object();
        }

        /**
         * Empties the database and returns one removal record per former device. Each record lists
         * the device's former transports and lost services and holds the device with an empty
         * service list. Only the map swap runs under the locks. The loop then clears each old
         * device's route map in place, and the record holds that same device object.
         */
        public List<MergeResult> resetAll() {
            List<MergeResult> removals = new ArrayList();
            Map<String, DbEntry> oldDevices;
            synchronized (this.logLock) {
                Log.f(DiscoveryManager3.TAG, "Clearing the discovery database.");
                synchronized (this.deviceLock) {
                    oldDevices = this.devices;
                    this.devices = new HashMap();
                }
            }
            for (DbEntry device : oldDevices.values()) {
                MergeResult change = new MergeResult();
                for (String transport : device.getDevice().getRoutes().keySet()) {
                    MergeResult.addRoute(change, transport);
                }
                device.getDevice().getRoutes().clear();
                MergeResult.setDevice(change, new DeviceServices2(device.getDevice(), Collections.emptyList()));
                MergeResult.setDeviceChanged(change, true);
                MergeResult.setServicesLost(change, device.getServices());
                removals.add(change);
            }
            return removals;
        }

        /**
         * Re-emits every stored device, with deviceChanged set on each record even when nothing
         * was removed, so only an empty database yields an empty list. A device's cloud route is
         * removed and listed only when present.
         */
        public List<MergeResult> refreshAll() {
            List<MergeResult> refreshResults;
            synchronized (this.logLock) {
                synchronized (this.deviceLock) {
                    refreshResults = new ArrayList(this.devices.size());
                    for (DbEntry device : this.devices.values()) {
                        MergeResult change = new MergeResult();
                        MergeResult.setDeviceChanged(change, true);
                        if (device.getDevice().getRoutes().remove("cloud") != null) {
                            MergeResult.addRoute(change, "cloud");
                        }
                        // Strips the tcomm serial from the stored metadata; the result is not needed here.
                        MergeUtils.hasDeviceSerial(device.getDevice());
                        MergeResult.setDevice(change, buildDevice(device));
                        refreshResults.add(change);
                    }
                }
            }
            return refreshResults;
        }

        /**
         * Returns null for an unknown uuid. Otherwise the record holds a deep copy of the removed
         * device, the removed services as servicesLost and an empty service list. The last fields
         * and the log line are set after logLock is released, since they touch only the local
         * record.
         */
        public MergeResult removeDevice(String uuid) {
            MergeResult change = null;
            synchronized (this.logLock) {
                DbEntry old;
                synchronized (this.deviceLock) {
                    old = (DbEntry) this.devices.remove(uuid);
                }
                if (old != null) {
                    change = new MergeResult();
                    MergeResult.setDevice(change, new DeviceServices2());
                    MergeResult.extractDevice(change).setDevice(old.getDevice().deepCopy());
                    MergeResult.setServicesLost(change, old.getServices());
                }
            }
            if (change != null) {
                MergeResult.setDeviceChanged(change, true);
                MergeResult.extractDevice(change).setServices(new ArrayList());
                Log.f(DiscoveryManager3.TAG, "removeUuid() " + change.toString());
            }
            return change;
        }

        /**
         * Hands out deepCopy of the stored device so callers do not work on the database's own
         * object.
         */
        public Device2 getDeviceInfo(String uuid) {
            synchronized (this.deviceLock) {
                DbEntry entry = (DbEntry) this.devices.get(uuid);
                if (entry == null) {
                    return null;
                }
                Device2 d = entry.getDevice().deepCopy();
                return d;
            }
        }

        /**
         * Holds logLock but not deviceLock while walking every entry, so cost grows with the
         * number of stored devices. An empty result means no device offers that service.
         */
        public List<DeviceServices2> getRoutesFor(String uuid) {
            List<DeviceServices2> routes = new ArrayList();
            synchronized (this.logLock) {
                for (DbEntry entry : this.devices.values()) {
                    if (entry.getServices().containsKey(uuid)) {
                        List<Description2> onService = new ArrayList(1);
                        onService.add((Description2) entry.getServices().get(uuid));
                        routes.add(new DeviceServices2(entry.getDevice().deepCopy(), onService));
                    }
                }
            }
            return routes;
        }

        /**
         * Merges devices one at a time under logLock and keeps only non-null results, so the list
         * holds one record per changed device, in input order.
         */
        public List<MergeResult> mergeRoutes(Explorer _interface, List<DeviceServices2> deviceList) {
            List<MergeResult> updates = new ArrayList();
            synchronized (this.logLock) {
                for (DeviceServices2 info : deviceList) {
                    MergeResult change = mergeDevice(_interface, info.getDevice(), info.getServices());
                    if (change != null) {
                        updates.add(change);
                    }
                }
            }
            return updates;
        }

        /**
         * Removes this transport's route only when the stored route matches serviceRoute; a route
         * that does not match is put back unchanged. Returns null when the uuid is unknown, the
         * device has no route for that transport, or the routes do not match.
         */
        public MergeResult removeRoute3(String uuid, Explorer _interface, Route2 serviceRoute) {
            MergeResult change = new MergeResult();
            DbEntry entry;
            synchronized (this.logLock) {
                synchronized (this.deviceLock) {
                    entry = (DbEntry) this.devices.get(uuid);
                    if (entry != null) {
                        Route2 oldRoute = (Route2) entry.getDevice().getRoutes().remove(_interface.getTransportName());
                        if (oldRoute != null) {
                            if (oldRoute.matches(serviceRoute)) {
                                MergeResult.addRoute(change, _interface.getTransportName());
                            } else {
                                entry.getDevice().getRoutes().put(_interface.getTransportName(), oldRoute);
                            }
                        }
                    }
                }
            }
            // A non-null route list means a route was removed, which also means entry was found,
            // so buildDevice receives a non-null entry.
            if (MergeResult.getRoutesOf(change) != null) {
                MergeResult.setDevice(change, buildDevice(entry));
                Log.f(DiscoveryManager3.TAG, "removeRoute() " + _interface.getInterfaceName() + " " + change.toString());
            } else {
                Log.f(DiscoveryManager3.TAG, MessageBuilder.builderOf("removeRoute() ").append(_interface.getInterfaceName())
                        .append(" noChanges uuid=").append(uuid).toString());
                change = null;
            }
            return change;
        }

        /**
         * Each incoming device supplies its own route for this transport as the value to match; a
         * device without that route passes null to removeRoute3.
         */
        public List<MergeResult> removeRoutes(Explorer _interface, List<DeviceServices2> deviceList) {
            List<MergeResult> removals = new ArrayList();
            synchronized (this.logLock) {
                for (DeviceServices2 info : deviceList) {
                    MergeResult change = removeRoute3(info.getDevice().getUuid(), _interface, (Route2) info.getDevice().getRoutes().get(_interface.getTransportName()));
                    if (change != null) {
                        removals.add(change);
                    }
                }
            }
            return removals;
        }

        /**
         * Removes every named transport from every device. A device gets a record only if it lost
         * at least one route, with the names in pending-list order. Example: pending [inet, cloud]
         * and a device with inet and ble routes give routes [inet]. Services are left as they are.
         */
        public List<MergeResult> removeNamedRoutes(List<String> pendingTransports) {
            List<MergeResult> results = new ArrayList();
            synchronized (this.logLock) {
                synchronized (this.deviceLock) {
                    for (DbEntry entry : this.devices.values()) {
                        MergeResult change = new MergeResult();
                        for (String name : pendingTransports) {
                            if (entry.getDevice().getRoutes().remove(name) != null) {
                                MergeResult.addRoute(change, name);
                            }
                        }
                        if (MergeResult.getRoutesOf(change) != null) {
                            MergeResult.setDevice(change, buildDevice(entry));
                            results.add(change);
                        }
                    }
                }
            }
            return results;
        }

        /**
         * Builds the merged state in a fresh Device2 and stores it only when something changed,
         * returning null otherwise. Incoming services are first filtered by the priority match
         * computed for the incoming device, and that filtered set replaces the stored service map
         * instead of being added to it.
         */
        public MergeResult mergeDevice(Explorer _interface, Device2 device, List<Description2> services) {
            MergeResult change = new MergeResult();
            Map<String, Description2> newServices = MergeUtils.servicesMatching(services, CymeRenUtil.computeDeviceMatch(device));
            Device2 merged = new Device2();
            synchronized (this.logLock) {
                // The map is read under logLock only, and deviceLock is taken just for the put.
                // Every writer to the map also holds logLock, so no write can interleave.
                DbEntry prevInfo = (DbEntry) this.devices.get(device.getUuid());
                if (prevInfo == null) {
                    // On a first sighting, every filtered service is reported as found, the device
                    // is marked changed and this transport's route is recorded. The incoming
                    // device must carry a route for this transport, because the lookup result is
                    // dereferenced directly.
                    MergeUtils.diffServices(null, newServices, change);
                    MergeResult.setDeviceChanged(change, true);
                    MergeUtils.copyDeviceInfo(device, merged);
                    MergeResult.addRoute(change, _interface.getTransportName());
                    Route2 route = ((Route2) device.getRoutes().get(_interface.getTransportName())).deepCopy();
                    MergeUtils.clearInetAddress(route, _interface.getTransportName());
                    merged.putToRoutes(_interface.getTransportName(), route);
                } else {
                    MergeUtils.diffServices(prevInfo.getServices(), newServices, change);
                    MergeResult.setDeviceChanged(change, MergeUtils.mergeDevices(prevInfo.getDevice(), device, merged));
                    // Existing routes for every transport are carried over first, so a merge from
                    // one explorer keeps routes learned from others. Only this explorer's
                    // transport is then added or updated.
                    for (Map.Entry<String, Route2> entry : prevInfo.getDevice().getRoutes().entrySet()) {
                        merged.putToRoutes((String) entry.getKey(), (Route2) entry.getValue());
                    }
                    if (MergeUtils.mergeServiceEntry(merged, device, _interface.getTransportName())) {
                        MergeResult.addRoute(change, _interface.getTransportName());
                    }
                }
                // True when services differ, device fields changed, or this transport's route was
                // added or updated. Example: identical services, fields and route leave all four
                // markers unset, so nothing is stored and null is returned.
                if (change.hasChanges()) {
                    DbEntry newDb = new DbEntry(merged, newServices);
                    MergeResult.setDevice(change, buildDevice(newDb));
                    synchronized (this.deviceLock) {
                        this.devices.put(merged.getUuid(), newDb);
                    }
                    Log.f(DiscoveryManager3.TAG, "merge() " + _interface.getInterfaceName() + " " + change.toString());
                } else {
                    Log.f(DiscoveryManager3.TAG, "merge() " + _interface.getInterfaceName() + " noChanges " + "uuid=" + device.getUuid());
                    change = null;
                }
            }
            return change;
        }

        /**
         * Builds the listener-facing view: a deep copy of the device plus the entry's service
         * descriptions, in map iteration order.
         */
        private DeviceServices2 buildDevice(DbEntry entry) {
            DeviceServices2 copy = new DeviceServices2();
            copy.setDevice(entry.getDevice().deepCopy());
            for (Description2 description : entry.getServices().values()) {
                copy.addToServices(description);
            }
            return copy;
        }

        /**
         * Logs one line per device with its description and service ids between start and end
         * markers, under logLock so the listing cannot interleave with a merge.
         */
        private void logDatabase(String title) {
            synchronized (this.logLock) {
                Log.b(DiscoveryManager3.TAG, "logDB ===== " + title + " Start =====");
                for (DbEntry e : this.devices.values()) {
                    StringBuffer buf = new StringBuffer("logDB ");
                    buf.append(e.getDevice().toString());
                    buf.append(", ");
                    for (String key : e.getServices().keySet()) {
                        buf.append(key);
                        buf.append(", ");
                    }
                    Log.b(DiscoveryManager3.TAG, buf.toString());
                }
                Log.b(DiscoveryManager3.TAG, "logDB ===== " + title + " End =====");
            }
        }
    }

    public static class MergeUtils {
        /**
         * Sets servicesFound to keys only in current and servicesLost to keys only in old. A key
         * in both counts as neither, even if its description changed. Example: old {a,b} and
         * current {b,c} give found {c} and lost {a}. An empty side leaves its field null, which
         * hasChanges reads as no change.
         */
        public static void diffServices(Map<String, Description2> old, Map<String, Description2> current, MergeResult results) {
            Map<String, Description2> added = new HashMap();
            Map<String, Description2> removed = new HashMap();
            if (old != null) {
                removed.putAll(old);
            }
            if (current != null) {
                added.putAll(current);
            }
            if (old != null) {
                for (String key : old.keySet()) {
                    added.remove(key);
                }
            }
            if (current != null) {
                for (String key2 : current.keySet()) {
                    removed.remove(key2);
                }
            }
            if (!added.isEmpty()) {
                MergeResult.setServicesFound(results, added);
            }
            if (!removed.isEmpty()) {
                MergeResult.setServicesLost(results, removed);
            }
        }

        /**
         * Copies each non-null address or uri from b into a when it differs, so a missing value in
         * b never erases one in a. Ports are always compared and copied, zero included. The
         * secure-port check comes last, so returning there skips nothing. Returns whether a was
         * modified.
         */
        public static boolean mergeServiceInfo(Route2 a, Route2 b) {
            boolean changed = false;
            if (b.ipv4 != null && !b.ipv4.equals(a.ipv4)) {
                a.ipv4 = b.ipv4;
                changed = true;
            }
            if (b.ipv6 != null && !b.ipv6.equals(a.ipv6)) {
                a.ipv6 = b.ipv6;
                changed = true;
            }
            if (b.uri != null && !b.uri.equals(a.uri)) {
                a.uri = b.uri;
                changed = true;
            }
            if (b.getUnsecurePort() != a.getUnsecurePort()) {
                a.setUnsecurePort(b.getUnsecurePort());
                changed = true;
            }
            if (b.getSecurePort() != a.getSecurePort()) {
                a.setSecurePort(b.getSecurePort());
                return true;
            }
            return changed;
        }

        /**
         * Only inet routes have their hardware address cleared; routes of other transports keep
         * it.
         */
        public static void clearInetAddress(Route2 route, String transport) {
            if (transport.equals("inet")) {
                route.setHardwareAddress("");
            }
        }

        /**
         * When left has no route for this transport, adds a copy of right's route and counts that
         * as a change. Otherwise merges field by field into left's existing route object. Right
         * must hold a route for the transport.
         */
        public static boolean mergeServiceEntry(Device2 left, Device2 right, String _class) {
            if (left.getRoutes() == null || !left.getRoutes().containsKey(_class)) {
                Route2 copy = ((Route2) right.routes.get(_class)).deepCopy();
                clearInetAddress(copy, _class);
                left.putToRoutes(_class, copy);
                return true;
            }
            return mergeServiceInfo((Route2) left.routes.get(_class), (Route2) right.routes.get(_class));
        }

        /**
         * Fills output with merged identity fields and reports whether any of them, or the
         * metadata, changed. Strings use valueChanged, so an empty incoming name keeps the stored
         * one; ints use differs, so an incoming zero keeps the stored value. The account hint is
         * the exception: any difference selects right. Example: left acct A and right acct null
         * give selector 1 ^ 0 = 1, so output gets null and changed is 1.
         */
        public static boolean mergeDevices(Device2 left, Device2 right, Device2 output) {
            // Each selector picks the source of a field: 0 keeps the left value, 1 takes the right one.
            int changed;
            Device2[] sourceA = new Device2[]{left, right};
            output.setUuid(right.getUuid());
            int sourceSelector = valueChanged(left.getFriendlyName(), right.getFriendlyName()) ? 1 : 0;
            output.setFriendlyName(sourceA[sourceSelector].getFriendlyName());
            changed = sourceSelector;
            sourceSelector = 1 ^ (StringUtil.equalsNullSafe(left.getAccountHint(), right.getAccountHint()) ? 1 : 0);
            changed |= sourceSelector;
            output.setAccountHint(sourceA[sourceSelector].getAccountHint());
            sourceSelector = valueChanged(left.getFamilyHint(), right.getFamilyHint()) ? 1 : 0;
            changed |= sourceSelector;
            output.setFamilyHint(sourceA[sourceSelector].getFamilyHint());
            sourceSelector = valueChanged(left.getCdsId(), right.getCdsId()) ? 1 : 0;
            changed |= sourceSelector;
            output.setCdsId(sourceA[sourceSelector].getCdsId());
            sourceSelector = differs(left.getDeviceType(), right.getDeviceType()) ? 1 : 0;
            changed |= sourceSelector;
            output.setDeviceType(sourceA[sourceSelector].getDeviceType());
            sourceSelector = differs(left.getVersion(), right.getVersion()) ? 1 : 0;
            changed |= sourceSelector;
            output.setVersion(sourceA[sourceSelector].getVersion());
            // Output starts from a copy of the stored metadata, which requires left to have one;
            // mergeNetworkInfo then applies right's values to it.
            output.setExtendedInfo(left.getExtendedInfo().deepCopy());
            // The non-short-circuit | makes mergeNetworkInfo run even when identity fields already
            // changed, so the metadata is always merged.
            return mergeNetworkInfo(output, right) | (changed != 0);
        }

        /**
         * True only for a non-zero incoming value that differs: differs(3, 0) is false and
         * differs(3, 4) is true.
         */
        public static boolean differs(int a, int b) {
            if (b == 0 || a == b) {
                return false;
            }
            return true;
        }

        /**
         * True only when the new value is non-empty and differs from the existing one: ("tv",
         * "box") gives true, ("tv", "") gives false.
         */
        public static boolean valueChanged(String existing, String newValue) {
            return (StringUtil.isNullOrEmpty(newValue) || StringUtil.equalsNullSafe(existing, newValue)) ? false : true;
        }

        /**
         * Merges right's metadata into left in place. If left has none, it takes a deep copy of
         * right's and reports a change, or gets a new empty object and reports no change when
         * right has none too. Otherwise each non-empty, differing right field overwrites left's.
         * The flag starts true and stays true if productId changed; if not, it becomes whether any
         * of the other five fields changed. The capability merge result is then ORed in.
         */
        public static boolean mergeNetworkInfo(Device2 left, Device2 right) {
            boolean changed = true;
            if (left.getExtendedInfo() == null) {
                if (right.getExtendedInfo() == null) {
                    left.setExtendedInfo(new DeviceMetadata());
                } else {
                    left.setExtendedInfo(right.getExtendedInfo().deepCopy());
                    return true;
                }
            }
            if (right.getExtendedInfo() == null) {
                return false;
            }
            DeviceMetadata dupLeft = left.getExtendedInfo();
            DeviceMetadata dupRight = right.getExtendedInfo();
            boolean changed2 = false;
            if (valueChanged(dupLeft.getManufacturer(), dupRight.getManufacturer())) {
                dupLeft.setManufacturer(dupRight.getManufacturer());
                changed2 = true;
            }
            if (valueChanged(dupLeft.getModel(), dupRight.getModel())) {
                dupLeft.setModel(dupRight.getModel());
                changed2 = true;
            }
            if (valueChanged(dupLeft.getDeviceClass(), dupRight.getDeviceClass())) {
                dupLeft.setDeviceClass(dupRight.getDeviceClass());
                changed2 = true;
            }
            if (valueChanged(dupLeft.getOsMajorVersion(), dupRight.getOsMajorVersion())) {
                dupLeft.setOsMajorVersion(dupRight.getOsMajorVersion());
                changed2 = true;
            }
            if (valueChanged(dupLeft.getOsMinorVersion(), dupRight.getOsMinorVersion())) {
                dupLeft.setOsMinorVersion(dupRight.getOsMinorVersion());
                changed2 = true;
            }
            if (valueChanged(dupLeft.getProductId(), dupRight.getProductId())) {
                dupLeft.setProductId(dupRight.getProductId());
            } else {
                changed = changed2;
            }
            return mergeRouteMaps(dupLeft, dupRight) | changed;
        }

        /**
         * Merges right's capability entries into left's. A missing or empty right map changes
         * nothing. A missing or empty left map makes left adopt right's dictionary object as is.
         * Otherwise each right key with a non-empty, differing value is written into left, and
         * keys only in left are kept.
         */
        public static boolean mergeRouteMaps(DeviceMetadata dupLeft, DeviceMetadata dupRight) {
            boolean changed = false;
            Dictionary2 rightDict = dupRight.getCapabilities();
            Map<String, String> rightRoutes = rightDict != null ? rightDict.getEntries() : null;
            if (rightRoutes == null || rightRoutes.isEmpty()) {
                return false;
            }
            Dictionary2 leftDict = dupLeft.getCapabilities();
            Map<String, String> leftRoutes = leftDict != null ? leftDict.getEntries() : null;
            if (leftRoutes == null || leftRoutes.isEmpty()) {
                dupLeft.setCapabilities(rightDict);
                return true;
            }
            for (String key : rightRoutes.keySet()) {
                String rightValue = (String) rightRoutes.get(key);
                if (valueChanged((String) leftRoutes.get(key), rightValue)) {
                    leftDict.putToEntries(key, rightValue);
                    changed = true;
                }
            }
            return changed;
        }

        /**
         * Keeps the services that pass isPriorityWithin for the given match value, keyed by
         * service id. If two services share an id, the later one in the list wins. The list must
         * be non-null.
         */
        public static Map<String, Description2> servicesMatching(List<Description2> services, int match) {
            Map<String, Description2> result = new HashMap();
            for (Description2 service : services) {
                if (CymeRenUtil.isPriorityWithin(service, match)) {
                    result.put(service.getSid(), service);
                }
            }
            return result;
        }

        /**
         * Copies identity fields from src; dest always ends with non-null metadata, either a deep
         * copy of src's or a new empty object.
         */
        public static void copyDeviceInfo(Device2 src, Device2 dest) {
            dest.setUuid(src.getUuid());
            dest.setFriendlyName(src.getFriendlyName());
            dest.setAccountHint(src.getAccountHint());
            dest.setFamilyHint(src.getFamilyHint());
            dest.setCdsId(src.getCdsId());
            dest.setDeviceType(src.getDeviceType());
            dest.setVersion(src.getVersion());
            dest.setExtendedInfo(src.getExtendedInfo() != null ? src.getExtendedInfo().deepCopy() : new DeviceMetadata());
        }

        /**
         * Delegates to consumeDeviceSerial, so calling it also removes the serial entry.
         */
        public static boolean hasDeviceSerial(Device2 device) {
            return consumeDeviceSerial(device);
        }

        // Removes the tcomm serial entry and reports whether a non-empty one was present.
        public static boolean consumeDeviceSerial(Device2 device) {
            DeviceMetadata netInfo = device.getExtendedInfo();
            if (netInfo != null) {
                Dictionary2 routeMap = netInfo.getCapabilities();
                if (routeMap != null) {
                    Map<String, String> routes = routeMap.getEntries();
                    if (routes != null) {
                        return !StringUtil.isNullOrEmpty((String) routes.remove("tcommDeviceSerial"));
                    }
                }
            }
            return false;
        }
    }

    /**
     * Describes one device's change. A null routes, servicesFound or servicesLost field means no
     * change of that kind. The getters turn those nulls into empty collections for readers, while
     * hasChanges tests the raw fields.
     */
    public static class MergeResult {
        public boolean deviceChanged;
        public DeviceServices2 device;
        public List<String> routes = null;
        public Map<String, Description2> servicesFound = null;
        public Map<String, Description2> servicesLost = null;

        /**
         * These static helpers write the raw fields directly, and the setters return their
         * argument.
         */
        public static boolean setDeviceChanged(MergeResult result, boolean changed) {
            result.deviceChanged = changed;
            return changed;
        }

        public static void addRoute(MergeResult result, String name) {
            result.appendRoute(name);
        }

        public static DeviceServices2 extractDevice(MergeResult result) {
            return result.device;
        }

        public static DeviceServices2 setDevice(MergeResult result, DeviceServices2 device) {
            result.device = device;
            return device;
        }

        public static List getRoutesOf(MergeResult result) {
            return result.routes;
        }

        public static Map setServicesLost(MergeResult result, Map lost) {
            result.servicesLost = lost;
            return lost;
        }

        public static Map setServicesFound(MergeResult result, Map found) {
            result.servicesFound = found;
            return found;
        }

        public MergeResult() {
        }

        /**
         * Creates the list lazily, so routes, and getRoutesOf, stay null until the first name is
         * added; callers rely on that null to mean no route change.
         */
        private void appendRoute(String name) {
            if (this.routes == null) {
                this.routes = new ArrayList();
            }
            this.routes.add(name);
        }

        public DeviceServices2 getDevice() {
            return this.device;
        }

        public List<String> getRoutes() {
            return this.routes == null ? Collections.emptyList() : this.routes;
        }

        public Map<String, Description2> getServicesFound() {
            return this.servicesFound == null ? Collections.emptyMap() : this.servicesFound;
        }

        public Map<String, Description2> getServicesLost() {
            return this.servicesLost == null ? Collections.emptyMap() : this.servicesLost;
        }

        /**
         * False only when all four markers are unset; a set deviceChanged flag is enough on its
         * own.
         */
        public boolean hasChanges() {
            return (this.servicesFound == null && this.servicesLost == null && !this.deviceChanged && this.routes == null) ? false : true;
        }

        public boolean isDeviceChanged() {
            return this.deviceChanged;
        }

        /**
         * Requires device to be set, because it reads the uuid, account hint and services from it.
         */
        @Override
        public String toString() {
            StringBuffer buf = MessageBuilder.bufferOf("MergeResult", " uuid=");
            buf.append(this.device.getDevice().getUuid());
            buf.append(" acct=");
            buf.append(this.device.getDevice().getAccountHint());
            buf.append(" deviceChanged=");
            buf.append(this.deviceChanged);
            buf.append(" routesChanged=");
            buf.append(getRoutes());
            buf.append(" svcFound=");
            buf.append(getServicesFound().keySet());
            buf.append(" svcLost=");
            buf.append(getServicesLost().keySet());
            buf.append(" svcs=[");
            // When servicesFound has as many entries as the device's service list, a marker
            // replaces the repeated ids. Only the counts are compared, not the ids themselves.
            if (getServicesFound().size() == this.device.getServices().size()) {
                buf.append("<same_as_found>");
            } else {
                for (Description2 service : this.device.getServices()) {
                    buf.append(service.getSid());
                    buf.append(" ");
                }
            }
            buf.append("]");
            return buf.toString();
        }
    }
}
