package discovery2;

import app.auth.EncryptionUtil;
import app.auth.StringUtil;
import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceServices2;
import com.zalsalia.cymeren.util.Log;
import discovery.Scheduler;
import platform.HashFeature;
import platform.PlatformManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Stores the known devices and their services, as reported by the explorers.
 */
public class DiscoveryStore {

    /**
     * Orders services by their sid.
     */
    public static class ServiceComparator implements Comparator<Description2> {

        /**
         * Collections.sort is stable, so services with the same sid keep the order they had before
         * sorting.
         */
        @Override
        public int compare(Description2 a, Description2 b) {
            return a.getSid().compareTo(b.getSid());
        }
    }

    /**
     * The Constant PURGE_INTERVAL_MILLIS (12 hours).
     */
    public static final long PURGE_INTERVAL_MILLIS = 43200000L;

    /**
     * The Constant INITIAL_CAPACITY.
     */
    public static final int INITIAL_CAPACITY = 300;

    /**
     * The Constant MAX_SERVICES.
     */
    public static final int MAX_SERVICES = 2000;

    /**
     * The Constant HASH_LENGTH.
     */
    public static final int HASH_LENGTH = 10;

    /**
     * The Constant NO_EXPIRY.
     */
    public static final long NO_EXPIRY = -1;

    /**
     * The Constant TAG.
     */
    public static final String TAG = "DiscoveryStore";

    /**
     * The service comparator.
     */
    public static ServiceComparator COMPARATOR = new ServiceComparator();

    /**
     * The purge interval.
     */
    public volatile long purgeInterval;

    /**
     * The max entries.
     */
    public final int maxEntries;

    /**
     * The max services.
     */
    public final int maxServices;

    /**
     * The entries.
     */
    public final Map<String, DiscoveryRecord> entries;

    /**
     * Defaults are an initial capacity of 300 (also the eviction threshold), at most 2000 services
     * in the hash cache, and a purge every 12 hours.
     */
    public DiscoveryStore() {
        this(INITIAL_CAPACITY, MAX_SERVICES, PURGE_INTERVAL_MILLIS);
    }

    public DiscoveryStore(int initialCapacity, int maxServices, long purgeInterval) {
        // The initial capacity also serves as the eviction threshold: evictEntries does nothing
        // until the map holds more than this many records.
        this.maxEntries = initialCapacity;
        this.maxServices = maxServices;
        this.purgeInterval = purgeInterval;

        // thread safety needs to be handled manually
        this.entries = new HashMap<String, DiscoveryRecord>(initialCapacity);

        // initialize the entry of the current device
        final Device2 local = CymeRenUtil.getLocalDevice(true);
        // getLocalServices and getSnapshotHash read this entry, so it has to be in the map before
        // either is called.
        entries.put(CymeRenUtil.getLocalUuid(), new DiscoveryRecord(local));

        // periodically evict inactive entries and limit the hash cache; a zero interval cancels the task
        AsyncExecutor.scheduleMainWithFixedDelayTimed("DiscoveryStore_purge", new Runnable() {
            @Override
            public void run() {
                // The field is volatile, so a stopPurge() call from another thread shows up here
                // on the next run. The delay passed to the scheduler is fixed at construction, so
                // setting the field to anything other than 0 later does not change the schedule.
                long cancelValue = purgeInterval;
                if (cancelValue == 0)
                    throw new RuntimeException("cancel");
                // Eviction runs before the hash cache limit is applied, and both happen in the
                // same run.
                evictEntries();
                cleanHashCache();
            }
        }, purgeInterval, purgeInterval);
    }

    /**
     * Generate a hash of the local services.
     * 
     * @return the shortened hash of the local services
     */
    public String getSnapshotHash() {
        // Reading the local record and hashing it under one lock keeps the hash matched to one
        // consistent list.
        synchronized (this) {
            List<Description2> localServices = getLocalServices();
            return obneVan(localServices);
        }
    }

    /**
     * Get local services.
     * 
     * @return the services of the local device
     */
    public List<Description2> getLocalServices() {
        synchronized (this) {
            DiscoveryRecord localEntry = getEntry(CymeRenUtil.getLocalUuid());
            return localEntry.listServices(true);
        }
    }

    /**
     * Hash services. The list is sorted by sid before hashing.
     * 
     * @param services
     *            the services
     * @return the hash, shortened to at most {@link #HASH_LENGTH} characters
     */
    public static String obneVan(List<Description2> services) {
        // This early result is the hash of "" and is not cut to HASH_LENGTH. Every other result
        // is.
        if (services == null || services.isEmpty())
            return EncryptionUtil.hashBase64("");
        // The caller's list is sorted in place. The hash therefore does not depend on the order
        // the services arrive in, and the caller sees the sorted order afterwards.
        Collections.sort(services, COMPARATOR);
        // The hash is built from Description2.toString(), so any change to that format changes
        // every stored hash.
        String snapshotHash = EncryptionUtil.hashBase64(services.toString());
        int maxhash = HASH_LENGTH;
        // A 24-character hash keeps its first 10 characters. A hash of 7 characters is kept whole.
        int shortenHash = Math.min(snapshotHash.length(), maxhash);
        snapshotHash = snapshotHash.substring(0, shortenHash);
        return snapshotHash;
    }

    /**
     * Passes the service limit to the hash service provider.
     */
    private void cleanHashCache() {
        // With no registry, the limit is simply not applied on this run.
        PlatformManager pm = PlatformManager.peekInstance();
        if (pm == null)
            return;
        HashFeature hs = pm.getFeature(HashFeature.class);
        Scheduler cache = hs.getProvider();
        if (cache != null)
            cache.setLimit(maxServices);
    }

    /**
     * Save snapshot hash for set of services.
     * 
     * @return the value returned by the hash service provider, or -1 if there is none
     */
    public static long putHash(String hash, List<Description2> services) {
        // -1 means there was no registry or no provider. A -1 returned by schedule itself looks
        // the same to the caller.
        PlatformManager pm = PlatformManager.peekInstance();
        if (pm != null) {
            HashFeature hs = pm.getFeature(HashFeature.class);
            Scheduler cache = hs.getProvider();
            if (cache != null) {
                return cache.schedule(hash, services);
            } else {
                Log.b(TAG, "hash service provider doesn't exist");
            }
        }
        return -1;
    }

    /**
     * Sorts the services by sid.
     */
    public static void sortServices(List<Description2> services) {
        // A null list is logged and left alone instead of failing.
        if (services == null) {
            Log.d(TAG, "Invalid input null services, can't sort");
            return;
        }
        Collections.sort(services, COMPARATOR);
    }

    /**
     * Save the hash of the services together with the services.
     */
    public static void saveSnapshotHash(String uuid, List<Description2> services) {
        // A null or empty list is only logged. Execution continues, so the hash of "" is stored
        // together with that list.
        if (services == null || services.isEmpty())
            Log.o(TAG, "services is in valid, don't save to database");

        String hashcode = obneVan(services);
        if (!StringUtil.isNullOrEmpty(hashcode)) {
            Log.b(TAG, String.format("Adding hash %s for services from device %s", hashcode, uuid));
            long id = putHash(hashcode, services);
            // -1 is the value putHash gives back when no provider could take the pair.
            if (id == -1)
                Log.d(TAG, "Fail to save hash services pair into database");
        } else
            Log.d(TAG, "services are not empty, but snapshot hash is empty");

    }

    /**
     * Keeps only the services whose priority is within the match of the device.
     * 
     * @param services
     *            the services
     * @param device
     *            the device
     * @return the list
     */
    public static List<Description2> filterServices(List<Description2> services, Device2 device) {
        // Null in gives null out. Otherwise a new list is built and the input list is left
        // unchanged.
        if (services == null)
            return null;

        List<Description2> topServices = new ArrayList<Description2>();
        // The device's priority is computed once and every service is compared against it.
        int priority = CymeRenUtil.computeDeviceMatch(device);
        for (Description2 s : services) {
            if (CymeRenUtil.isPriorityWithin(s, priority))
                topServices.add(s);
        }
        return topServices;
    }

    /**
     * Gets the services.
     * 
     * @param uuid
     *            the uuid
     * @return the services
     */
    public List<Description2> getServices(String uuid) {
        synchronized (this) {
            DiscoveryRecord entry = getEntry(uuid);
            if (entry != null)
                return entry.listAllServices();
            // An unknown uuid gives an immutable empty list, never null.
            return Collections.emptyList();
        }
    }

    /**
     * Find the list of services supported by given hash digest.
     * 
     * @return services see {@link List} of {@link Description2} representing the services
     */
    public List<Description2> lookupServices(String hashdigest) {
        // This shared empty list is immutable, so callers must not add to what this method
        // returns.
        List<Description2> services = Collections.emptyList();
        if (StringUtil.isNullOrEmpty(hashdigest))
            return services;
        PlatformManager pm = PlatformManager.peekInstance();
        if (pm != null) {
            HashFeature hs = pm.getFeature(HashFeature.class);
            Scheduler cache = hs.getProvider();
            if (cache != null) {
                // A non-null list from the provider is returned as it is.
                List<Description2> list = cache.pending(hashdigest);
                if (list != null)
                    return list;
            }
        }
        return services;
    }

    /**
     * Find out if the snippet for a hash is already available and active.
     */
    public boolean containsHash(String hashDigest) {
        PlatformManager pm = PlatformManager.peekInstance();
        if (pm != null) {
            HashFeature hs = pm.getFeature(HashFeature.class);
            Scheduler cache = hs.getProvider();
            // Having no registry or no provider counts as "not active".
            if (cache != null)
                return cache.isActive(hashDigest);
            else {
                Log.b(TAG, "hash service provider doesn't exist");
            }
        }
        return false;
    }

    /**
     * Removes the inactive entries once the number of entries exceeds the limit.
     */
    public void evictEntries() {
        synchronized (this) {
            // Once the limit is exceeded, every record with no enabled explorer, other than the
            // local one, is removed, not just enough to get back under the limit.
            if (entries.size() > maxEntries) {
                // Removing through the iterator keeps the iteration valid while the map shrinks.
                Iterator<Entry<String, DiscoveryRecord>> it = entries.entrySet().iterator();
                while (it.hasNext()) {
                    Entry<String, DiscoveryRecord> record = it.next();
                    DiscoveryRecord dr = record.getValue();
                    // Null values can be present (see moveLocalToFront) and are kept.
                    if (dr != null) {
                        if (!dr.isAnyEnabled() && !CymeRenUtil.getLocalUuid().equals(record.getKey())) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the explorer from the entry of a device.
     * 
     * @param explorer
     *            the explorer
     * @param dev2
     *            the dev 2
     * @return the result of disabling the explorer, or false if the device is unknown
     */
    public boolean removeFromExplorer(final Explorer explorer, Device2 dev2) {
        synchronized (this) {
            String uuid = dev2.getUuid();
            // An unknown device gives false, and no record is created for it.
            if (entries.containsKey(uuid)) {
                return entries.get(uuid).disable(explorer);
            }
            return false;
        }
    }

    /**
     * Removes the service.
     * 
     * @param uuid
     *            the uuid
     * @param sid
     *            the sid
     * @return true, if successful
     */
    public boolean removeService(String uuid, String sid) {
        synchronized (this) {
            DiscoveryRecord entry = getEntry(uuid);
            return entry != null && entry.removeService(sid);
        }
    }

    /**
     * Adds the explorer.
     * 
     * @param explorer
     *            the explorer
     * @param dev2
     *            the dev 2
     * @return true, if successful
     */
    public boolean addExplorer(Explorer explorer, Device2 dev2) {
        synchronized (this) {
            boolean added = false;
            String uuid = dev2.getUuid();
            DiscoveryRecord entry = entries.get(uuid);
            if (entry == null) {
                entry = new DiscoveryRecord(dev2);
                entries.put(uuid, entry);
                added = true;
            }
            // enable is called on new records too. The result is true when the device is new or
            // enable reports a change.
            boolean notify = entry.enable(explorer, dev2);
            return notify | added;
        }
    }

    /**
     * Adds the service.
     * 
     * @param dinfo2
     *            the dinfo 2
     * @return true, if successful
     */
    public boolean addService(Description2 dinfo2, Device2 dev2) {
        synchronized (this) {
            boolean change = false;
            String uuid = dev2.getUuid();

            // An empty sid is rejected before the map is touched, so no record is created for that
            // device.
            if (StringUtil.isNullOrEmpty(dinfo2.getSid())) {
                Log.o(TAG, "Empty service id from " + uuid + " is not supported");
                return false;
            }
            // For a known device the result is whatever the record reports. A new device always
            // gives true.
            if (entries.containsKey(uuid)) {
                DiscoveryRecord entry = entries.get(uuid);
                return entry.addService(dinfo2);
            } else {
                // add
                DiscoveryRecord entry = new DiscoveryRecord(dev2, dinfo2);
                entries.put(uuid, entry);
                change = true;
            }
            return change;
        }
    }

    /**
     * Saves the hash of the local services and returns them.
     */
    public List<Description2> refreshServices() {
        // Only the read of the local services holds the lock. Hashing and saving happen outside
        // it.
        Device2 local = CymeRenUtil.getLocalDevice(false);
        List<Description2> services = getLocalServices();
        saveSnapshotHash(local.getUuid(), services);
        // obneVan sorted this list in place, so a non-empty result comes back ordered by sid.
        return services;
    }

    /**
     * Don't purge services anymore.
     */
    public void stopPurge() {
        // The next purge run sees 0 and ends the task. A run already in progress still finishes.
        purgeInterval = 0L;
    }

    /**
     * Clear.
     */
    public void clear() {
        synchronized (this) {
            // This also drops the local record, so getEntry for the local uuid returns null until
            // a record is added again.
            entries.clear();
        }
    }

    /**
     * Removes all entries except the one of the local device.
     */
    public void moveLocalToFront() {
        synchronized (this) {
            String local = CymeRenUtil.getLocalUuid();
            // Only the local record survives. If there was none, a null value is stored under the
            // local uuid, which is why other methods check for null values.
            DiscoveryRecord entry = entries.remove(local);
            entries.clear();
            entries.put(local, entry);
        }
    }

    /**
     * Removes the explorer.
     * 
     * @param explorer
     *            the explorer
     */
    public void removeExplorer(final Explorer explorer) {
        synchronized (this) {
            // Explorers are disabled on every record, but the records themselves stay in the map.
            for (Entry<String, DiscoveryRecord> entry : entries.entrySet()) {
                DiscoveryRecord entryVal = entry.getValue();
                if (entryVal != null)
                    entryVal.disable(explorer);
            }
        }
    }

    /**
     * Gets the device for a uuid.
     * 
     * @param uuid
     *            the uuid
     * @return the filtered deregy service info
     */
    public Device2 getFilteredDeregyServiceInfo(String uuid, boolean ping) {
        synchronized (this) {
            if (StringUtil.isNullOrEmpty(uuid))
                return null;
            // The local uuid is answered from CymeRenUtil, not from the stored record.
            if (uuid.equals(CymeRenUtil.getLocalUuid()))
                return CymeRenUtil.getLocalDevice(true);
            DiscoveryRecord entry = getEntry(uuid);
            if (entry == null)
                return null;
            else if (ping && entry.isAnyEnabled() || !ping) {
                Device2 dev2 = entry.getFilteredRoutes(ping);
                return dev2;
            }
        }
        return null;
    }

    /**
     * Gets the package entry.
     * 
     * @param uuid
     *            the uuid
     * @return the package entry
     */
    public DiscoveryRecord getEntry(String uuid) {
        // The lock is reentrant, so methods that already hold it can call this.
        synchronized (this) {
            return entries.get(uuid);
        }
    }

    /**
     * Gets the device of a uuid if it has the service.
     * 
     * @param uuid
     *            the uuid
     * @param sid
     *            the sid
     * @param onlyEnabled
     *            Should used the routes for explorers that are enabled
     * @return the device, or null
     */
    public Device2 getDeviceWithService(String uuid, String sid, boolean onlyEnabled) {
        synchronized (this) {
            // Null when the uuid is unknown or its record lacks the sid.
            return resolveService(getEntry(uuid), uuid, sid, onlyEnabled);
        }
    }

    /**
     * Find the devices that support a service.
     * 
     * @param sid
     *            the sid
     * @return the matching services
     */
    public List<Device2> getMatchingServices(String sid) {
        synchronized (this) {
            // Only routes of enabled explorers are used.
            return findServices(sid, true);
        }
    }

    /**
     * Finds all devices that have a service.
     *
     * @param sidPrefix
     *            the sid
     * @param onlyEnabled
     *            Should used the routes for explorers that are enabled
     * @return List of matching devices. Can be empty list.
     */
    public List<Device2> findServices(String sidPrefix, boolean onlyEnabled) {
        synchronized (this) {
            List<Device2> devices = new ArrayList<Device2>();
            Iterator<Entry<String, DiscoveryRecord>> itr = entries.entrySet().iterator();
            while (itr.hasNext()) {
                Entry<String, DiscoveryRecord> entry = itr.next();

                DiscoveryRecord record = entry.getValue();
                // Each record that has the service adds at most one device to the result.
                Device2 device = resolveService(record, entry.getKey(), sidPrefix, onlyEnabled);
                if (device != null)
                    devices.add(device);
            }
            return devices;
        }
    }

    /**
     * Resolves service entry for a uuid and sid.
     * 
     * @param dv
     *            the record
     * @param uuid
     *            the uuid
     * @param sid
     *            the sid
     * @param ping
     *            whether only the routes of enabled explorers are used
     * @return the device, or null if the record lacks the service
     */
    public Device2 resolveService(DiscoveryRecord dv, String uuid, String sid, boolean ping) {
        synchronized (this) {
            if (dv != null && dv.hasServiceKey(sid)) {
                // The local device comes from CymeRenUtil regardless of ping.
                if (CymeRenUtil.isLocalDeviceUuid(uuid))
                    return CymeRenUtil.getLocalDevice(true);
                else
                    return dv.getFilteredRoutes(ping);
            }
            return null;
        }
    }

    /**
     * This is a convenience method that lists entries in the map.
     *
     * @param onlyEnabled
     *            Should the explorers that are enabled or disabled be listed
     * @return List of device entries. Can be empty list. Never null.
     */
    public List<Device2> listEntries(boolean onlyEnabled) {
        synchronized (this) {
            // The list is sized to the map, since each record adds at most one device.
            List<Device2> devices = new ArrayList<Device2>(this.entries.size());
            Iterator<Entry<String, DiscoveryRecord>> itr = this.entries.entrySet().iterator();
            while (itr.hasNext()) {
                Entry<String, DiscoveryRecord> entry = itr.next();
                Device2 device = resolveEntry(entry, onlyEnabled);
                if (device != null)
                    devices.add(device);
            }
            return devices;
        }
    }

    /**
     * Resolve entries.
     * 
     * @param entry
     *            the entry
     * @param enabled
     *            the enabled
     * @return the device 2
     */
    public Device2 resolveEntry(Entry<String, DiscoveryRecord> entry, boolean enabled) {
        synchronized (this) {
            if (entry != null) {
                String uuid = entry.getKey();
                DiscoveryRecord dv = entry.getValue();
                if (StringUtil.isNullOrEmpty(uuid) || dv == null)
                    return null;

                // The local device is returned even when none of its explorers is enabled.
                if (CymeRenUtil.getLocalUuid().equals(uuid))
                    return CymeRenUtil.getLocalDevice(true);

                // Same rule as getFilteredDeregyServiceInfo: with enabled set, the record needs at
                // least one enabled explorer.
                if (enabled && dv.isAnyEnabled() || !enabled) {
                    return dv.getFilteredRoutes(enabled);
                }
            }
            return null;
        }
    }

    /**
     * List explorers.
     * 
     * @return the list
     */
    public List<Device2> getExplorerList() {
        synchronized (this) {
            List<Device2> eporers = new ArrayList<Device2>();
            Iterator<Entry<String, DiscoveryRecord>> itr = entries.entrySet().iterator();
            while (itr.hasNext()) {
                Entry<String, DiscoveryRecord> entry = itr.next();
                if (entry.getValue() == null)
                    continue;
                // Records whose merged routes are null are left out of the list.
                Device2 dev2 = entry.getValue().getMergedRoutes();
                if (dev2 != null)
                    eporers.add(dev2);
            }
            return eporers;
        }
    }

    /**
     * List only devices that support a service.
     * 
     * @param sid
     *            The service(s) to check
     * @param onlyEnabled
     *            Is given explorer enabled
     * @return list of matching devices
     */
    public List<Device2> listMatchingServices(final String sid, final boolean onlyEnabled) {
        synchronized (this) {
            List<Device2> devices = new ArrayList<Device2>();
            Iterator<Entry<String, DiscoveryRecord>> itr = entries.entrySet().iterator();
            while (itr.hasNext()) {
                Entry<String, DiscoveryRecord> entry = itr.next();

                DiscoveryRecord dr = entry.getValue();
                if (dr == null)
                    continue;
                // Records with no usable routes are skipped before the service is checked.
                Device2 device = dr.getFilteredRoutes(onlyEnabled);
                if (device == null)
                    continue;
                // A null or empty sid lists every device that has routes.
                if (!StringUtil.isNullOrEmpty(sid)) {
                    Description2 desc = dr.getServiceIfMatch(onlyEnabled, sid);
                    // The priority is checked against the device built from the filtered routes,
                    // not the stored device.
                    if ((desc == null)
                            || !CymeRenUtil.isPriorityWithin(desc, CymeRenUtil.computeDeviceMatch(device)))
                        continue;
                }
                devices.add(device);
            }
            return devices;
        }
    }

    /**
     * Retrieves the primary device of an entry.
     * 
     * @param transport
     *            the key of the entry
     * @return the primary device, or null
     */
    public Device2 getPrimary(final String transport) {
        synchronized (this) {
            // The argument is used as the entry key.
            if (StringUtil.isNullOrEmpty(transport))
                return null;
            DiscoveryRecord entry = getEntry(transport);
            if (entry != null)
                return entry.getPrimaryDevice();
        }
        return null;
    }

    /**
     * Resolves the entry using only the routes of enabled explorers.
     * 
     * @param entry
     *            the entry
     * @return the deregy service info
     */
    public Device2 getEntryFilter(Entry<String, DiscoveryRecord> entry) {
        synchronized (this) {
            return resolveEntry(entry, true);
        }
    }

    /**
     * Gets the service.
     * 
     * @param uuid
     *            the uuid
     * @param sid
     *            the sid
     * @return the service
     */
    public Description2 getServiceByKey(String uuid, String sid) {
        synchronized (this) {
            Description2 service = null;
            DiscoveryRecord entry = getEntry(uuid);
            // Null when the uuid is unknown or its record has no enabled explorer.
            if (entry != null && entry.isAnyEnabled())
                service = entry.getService(sid);
            return service;
        }
    }

    /**
     * get all entries directly from internal record map.
     * 
     * @return a list with all records
     */
    public List<DeviceServices2> getAllRecords() {
        synchronized (this) {
            List<DeviceServices2> list = new ArrayList<DeviceServices2>();
            Iterator<Entry<String, DiscoveryRecord>> itr = entries.entrySet().iterator();
            while (itr.hasNext()) {
                Entry<String, DiscoveryRecord> mentry = itr.next();
                // Records with no enabled explorer are skipped, except the local one, which always
                // resolves.
                Device2 dev = getEntryFilter(mentry);
                if (dev != null) {
                    DiscoveryRecord entry = mentry.getValue();
                    list.add(new DeviceServices2(dev, entry.listAllServices()));
                }
            }
            return list;
        }
    }

    /**
     * get all entries directly from map and filters out the services
     * based on matching priority.
     * 
     * @return the filtered records
     */
    public List<DeviceServices2> getFilteredRecords() {
        synchronized (this) {
            List<DeviceServices2> list = new ArrayList<DeviceServices2>();
            Iterator<Entry<String, DiscoveryRecord>> itr = entries.entrySet().iterator();
            while (itr.hasNext()) {
                Entry<String, DiscoveryRecord> mentry = itr.next();
                Device2 dev = getEntryFilter(mentry);
                if (dev != null) {
                    DiscoveryRecord entry = mentry.getValue();
                    // The services are cut down to those within the priority of the resolved
                    // device.
                    List<Description2> services = filterServices(entry.listAllServices(), dev);
                    list.add(new DeviceServices2(dev, services));
                }
            }
            return list;
        }
    }

}
