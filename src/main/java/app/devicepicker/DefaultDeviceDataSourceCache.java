package app.devicepicker;

import com.zalsalia.cymeren.util.Log;

import app.auth.AsyncExecutor;

import util.MessageBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cache of the default device data sources, shared by service id list.
 */
public class DefaultDeviceDataSourceCache {

    public static final String TAG = "DefaultDeviceDataSourceCache";

    /**
     * Keys use List equality, so lists with the same ids in the same order share one source. Key
     * lists must not be changed after insertion, since they are also the source's filter.
     */
    @javax.annotation.concurrent.GuardedBy("dataSourceMap")
    public static Map<List<String>, CacheEntry> dataSourceMap =
            new HashMap<List<String>, CacheEntry>();

    /**
     * Get a data source for the Cymeren service. If the data source already exists, it returns
     * it. Otherwise, it will create a new data source and return the new data source.
     *
     * Each call to {@link #getDataSource(List)} must be match with a call to
     * {@link #releaseDataSource(DefaultDeviceDataSource)} to ensure correct memory management.
     *
     * @param serviceIds The Cymeren service IDs for the data source.
     * @return The device data source.
     */
    public static DefaultDeviceDataSource getDataSource(List<String> serviceIds) {
        Log.b(TAG, MessageBuilder.of("getDataSource: dataSourceMap instance:").append(dataSourceMap).toString());
        // An empty list becomes null, so empty and null share one source. This matches
        // copyServiceIds on release.
        if (serviceIds != null && serviceIds.isEmpty()) {
            serviceIds = null;
        }
        CacheEntry entry = null;
        synchronized (dataSourceMap) {
            entry = dataSourceMap.get(serviceIds);
            if (entry == null) {
                Log.b(TAG, "getDataSource: creating new data source:" + serviceIds);

                entry = new CacheEntry(serviceIds);
                dataSourceMap.put(serviceIds, entry);
            }

            // We are returning this instance, so increment the number of references.
            CacheEntry.incrementRefs(entry);
            // The reference is counted under the map lock. The source is not started here; that is
            // left to the caller.
            return CacheEntry.getSource(entry);
        }
    }

    /**
     * Release a data source for the Cymeren service. If the data source is not used anywhere
     * else, it will remove the map entry and stop the data source.
     *
     * @param dataSource The device data source.
     */
    public static void releaseDataSource(DefaultDeviceDataSource dataSource) {
        if (dataSource == null) {
            return;
        }

        // Gives null for a source built with null ids, which matches the key stored by
        // getDataSource.
        List<String> serviceIds = ((DefaultDeviceDataSource)dataSource).copyServiceIds();
        CacheEntry entry = null;
        synchronized (dataSourceMap) {
            entry = dataSourceMap.get(serviceIds);
            // If we cannot find the data source in the cache, do nothing.
            if (entry == null) {
                // Releasing an unknown or already removed source does nothing.
                return;
            }

            // We no longer need this instance, so decrement the number of references.
            CacheEntry.decrementRefs(entry);

            // If there are no more references to this data source, we can remove it from
            // the cache and stop it.
            if (!CacheEntry.isInUse(entry)) {
                // The entry is removed under the map lock before the stop is scheduled, so a later
                // getDataSource builds a fresh source rather than returning one being stopped.
                dataSourceMap.remove(serviceIds);
                CacheEntry.tearDownSource(entry);
            }

            Log.b(TAG, "removeDataSource: after remove dataSourceMap instance:" + dataSourceMap);
        }
    }

    /**
     * Entry in the data source cache that corresponds to a single device data source. The entry
     * contains the actual data source and the number of references active to this data source.
     */
    public static class CacheEntry {
        public DefaultDeviceDataSource dataSource = null;
        public int refCount = 0;

        /**
         * Starts at zero references. getDataSource increments right after creating an entry.
         */
        public CacheEntry(List<String> serviceIds) {
            dataSource = new DefaultDeviceDataSource(serviceIds);
        }

        public static DefaultDeviceDataSource getSource(CacheEntry cacheEntry) {
            return cacheEntry.dataSource;
        }

        public static void incrementRefs(CacheEntry cacheEntry) {
            cacheEntry.incrementRefCount();
        }

        public static void decrementRefs(CacheEntry cacheEntry) {
            cacheEntry.decrementRefCount();
        }

        public static boolean isInUse(CacheEntry cacheEntry) {
            return cacheEntry.hasReferences();
        }

        public static void tearDownSource(CacheEntry cacheEntry) {
            cacheEntry.scheduleTearDown();
        }

        private void decrementRefCount() {
            synchronized (this) {
                refCount--;
                Log.b(TAG, "decrementRefCount: sid " + this.dataSource.copyServiceIds() +
                        " new refCount " + refCount);
            }
        }

        private void incrementRefCount() {
            synchronized (this) {
                refCount++;
                Log.b(TAG, "incrementRefCount: sid " + this.dataSource.copyServiceIds() +
                        " new refCount " + refCount);
            }
        }

        private boolean hasReferences() {
            synchronized (this) {
                return this.refCount > 0;
            }
        }

        /**
         * stop itself posts its work to the main thread, so teardown finishes asynchronously after
         * release returns.
         */
        private void scheduleTearDown() {
            // Stop the data source on a pool thread.
            AsyncExecutor.executeInPoolNamed(DefaultDeviceDataSourceCache.class.getSimpleName()
                    + "_tearDn",
                    new Runnable() {
                @Override
                public void run() {
                    getSource(CacheEntry.this).stop();
                }
            });
        }
    }
}
