/*
 * Tracks which remote callbacks want to hear about services matching a filter, and pushes matching
 * endpoints to them as discovery results change. A client adds, refreshes or removes a filter
 * through the Thrift processor. Each add builds a first snapshot from the registrar's current
 * routes and sends it to every callback of that filter; onDiscoveryUpdate later merges found and
 * lost services into the stored snapshot and sends the new list. Timed searches start explorer
 * searches on the main executor, record the explorers in refreshExplorerIds and a PendingSearch,
 * and arm a timer; onSearchComplete or the timer's task then sends refreshComplete once all of a
 * pending search's explorers have finished. Two monitors guard shared state: filterCallbacks for
 * the registry and local device, and refreshExplorerIds for the explorer list and pendingSearches.
 */
package com.zalsalia.cymeren.internal;

import org.apache.thrift.TProcessor;
import org.apache.thrift.TException;

import filters.FilterKey;

import annotations3.Metadata;
import annotations3.MethodParamMarker;
import annotations3.MethodParamTag;

import auth.ServiceConnection;
import app.auth.StringUtil;
import app.auth.AsyncExecutor;
import app.auth.TransportUtil;
import app.auth.CymeRenUtil;

import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.connection.DeviceServices2;
import app.connection.FilterResult;

import com.zalsalia.cymeren.service.EndpointDiscovery;
import com.zalsalia.cymeren.service.ServiceDiscoveryCb;
import com.zalsalia.cymeren.util.Log;

import discovery2.DiscoveryManager3;
import discovery2.FilterRegistry;
import discovery2.RegistrarService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import processing.ServiceBoundProcessor;

public class EndpointDiscoveryService extends ServiceBoundProcessor implements EndpointDiscovery.FilterService {
    public static final String TAG = "EndpointDiscoveryService";
    public static final int DEFAULT_TIMEOUT = 60000;
    /**
     * Shared by every instance and read each time the timer is armed; setSearchTimeout writes it,
     * in milliseconds.
     */
    public static int searchTimeout = 60000;
    /**
     * Returned by getDescription, so every instance advertises the same service description.
     */
    public static Description2 endpointDescription = new Description2("amzn.endpoint", null, 3, 0, 0, (short) 1);
    public final RegistrarService registrar;
    /**
     * Holds the remote connections for callbacks, keyed with listenerKey; invokeCallback goes
     * through it for every notification.
     */
    public final CallbackConnectionCache callbackCache;
    @Metadata.Tag("refreshExplorerIds")
    public List<String> refreshExplorerIds = new ArrayList();
    /**
     * Maps each filter to its callbacks and last sent results; its monitor guards the registry and
     * localDevice.
     */
    public FilterRegistry filterCallbacks;
    /**
     * Used as the reference device in the account matching of filterEndpoint; set under the
     * filterCallbacks lock.
     */
    public Device2 localDevice;
    @Metadata.Tag("refreshExplorerIds")
    public List<PendingSearch> pendingSearches = new ArrayList();
    /**
     * Only the latest timer is kept: scheduleSearch cancels the old one before arming a new one.
     */
    public Timer searchTimer = null;
    public static ServiceDiscoveryCb.ServiceDiscoveryClient.ServiceDiscoveryClientFactory listenerKey = new ServiceDiscoveryCb.ServiceDiscoveryClient.ServiceDiscoveryClientFactory();

    @Override
    public TProcessor getProtocol() {
        // Wraps this instance so incoming Thrift calls are dispatched to the FilterService methods
        // below.
        return new EndpointDiscovery.FilterProcessor<>(this);
    }

    /**
     * Selects which listener method invokeCallback calls.
     */
    public enum CallbackMethod {
        SERVICE_UPDATE,
        REFRESH_COMPLETE
    }

    /**
     * Result of filterEndpoint: channels is the filter's reordered wanted list, allowedChannels
     * the device-supported subset, and excludedChannels the allowed ones not in the
     * existingChannels passed in.
     */
    public static class FilterMatch {
        public List<String> channels;
        public List<String> allowedChannels;
        public List<String> excludedChannels;
        public boolean matched = false;

        public FilterMatch() {
        }

        // Passed the account check and the device offers at least one wanted channel.
        private boolean isMatched() {
            // A default instance has matched false and null lists, so the short circuit keeps
            // allowedChannels from being read while it is null.
            return matched && !allowedChannels.isEmpty();
        }
    }

    /**
     * A timed search waiting for its explorers. It leaves the list once activeExplorerIds becomes
     * empty, and its callback then gets REFRESH_COMPLETE.
     */
    public static class PendingSearch{
        public FilterKey filter;
        public List<String> activeExplorerIds = new ArrayList();
        public DeviceCallback2 callback;

        public PendingSearch(FilterKey filter, DeviceCallback2 callback, List<String> explorerIds) {
            this.filter = filter;
            this.callback = callback;
            // Copies the ids so later removals do not touch the caller's list.
            this.activeExplorerIds.addAll(explorerIds);
        }
    }

    /**
     * Runs on the timer's thread searchTimeout milliseconds after the latest scheduleSearch.
     */
    public class SearchCompleteTask extends TimerTask {
        public SearchCompleteTask() {
        }

        @Override
        public void run() {
            boolean completeAll = false;
            synchronized (EndpointDiscoveryService.this.refreshExplorerIds) {
                try {
                    Log.fine(EndpointDiscoveryService.TAG, String.format("Complete search for: %s", EndpointDiscoveryService.this.refreshExplorerIds));
                    // No explorer is left running, so every pending search is finished at once
                    // through onSearchComplete(null).
                    if (EndpointDiscoveryService.this.refreshExplorerIds.isEmpty()) {
                        completeAll = true;
                    } else {
                        // Explorers still running are cancelled using a copy of the list. The ids
                        // stay in place, so pending searches finish only as onSearchComplete is
                        // called for each id.
                        EndpointDiscoveryService.this.registrar.cancelSearch(new ArrayList(EndpointDiscoveryService.this.refreshExplorerIds));
                    }
                } catch (TException e) {
                    Log.errorWithThrowable(EndpointDiscoveryService.TAG, "Exception in canceling searches", e);
                    // If cancelling fails, the ids are dropped and all pending searches are
                    // completed, so their callbacks are not left waiting.
                    EndpointDiscoveryService.this.refreshExplorerIds.clear();
                    completeAll = true;
                }
            }
            // onSearchComplete is called after the monitor is released; it takes the same lock
            // itself and invokes callbacks outside it.
            if (completeAll) {
                EndpointDiscoveryService.this.onSearchComplete(null);
            }
        }
    }

    public EndpointDiscoveryService(RegistrarService registrar, CallbackConnectionCache callbackCache) {
        this.registrar = registrar;
        this.callbackCache = callbackCache;
        this.filterCallbacks = new FilterRegistry();
    }

    public void setLocalDevice(Device2 dev) {
        synchronized (this.filterCallbacks) {
            this.localDevice = dev;
        }
    }

    @Override
    public Object getContext() {
        return this;
    }

    @Override
    public Description2 getDescription() {
        return endpointDescription;
    }

    @Override
    public Class<?>[] getCallbackClasses() {
        return new Class<?>[]{ServiceDiscoveryCb.class};
    }

    @Override
    public void addServiceFilter(Map<String, String> raw, DeviceCallback2 cb) {
        // Both arguments are required; nothing is registered when either is null.
        if (raw == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        } else if (cb == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        } else {
            // Takes the discovery status lock before filterCallbacks, the same order refresh uses,
            // so discovery state cannot change while the first snapshot is built.
            synchronized (this.registrar.getDiscoveryManager().getStatus().getLock()) {
                synchronized (this.filterCallbacks) {
                    FilterKey filter = new FilterKey(raw);
                    // A callback already on this filter is not added twice, but the searches and
                    // the snapshot below still run on every call.
                    if (!this.filterCallbacks.getFilters(filter).contains(cb)) {
                        addCallbackListener(cb);
                        this.filterCallbacks.addFilter(filter, cb);
                    }
                    turnOnAnyAccountSearch(filter);
                    turnOnTimedSearch(filter, cb);
                    // The snapshot goes to every callback of the filter, not only the one just
                    // added.
                    notifyServiceUpdate(filter, findServicesForFilter(filter));
                }
            }
        }
    }

    @Override
    public boolean refresh(Map<String, String> raw, DeviceCallback2 cb) {
        Log.fine(TAG, String.format("refresh: %s", raw));
        if (raw == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        } else if (cb == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        } else {
            FilterKey filter = new FilterKey(raw);
            // Only timed filters can be refreshed; for others false is returned without locking or
            // searching.
            if (!filter.isTimedSearch()) {
                Log.fine(TAG, "Skip refresh. Not a timed search");
                return false;
            }
            synchronized (this.registrar.getDiscoveryManager().getStatus().getLock()) {
                synchronized (this.filterCallbacks) {
                    if (this.filterCallbacks.getFilters(filter).contains(cb)) {
                        // The stored results are dropped before the search restarts;
                        // notifyServiceUpdate then stores the freshly matched list in their place.
                        this.filterCallbacks.clearResults(filter);
                        turnOnTimedSearch(filter, cb);
                        notifyServiceUpdate(filter, findServicesForFilter(filter));
                    } else {
                        Log.fine(TAG, "Skip refresh. Do not know the filter/callback");
                        return false;
                    }
                }
            }
            // True means a known filter and callback pair was refreshed.
            return true;
        }
    }

    @Override
    public void removeServiceFilter(@MethodParamTag Map<String, String> raw, @MethodParamTag DeviceCallback2 cb) {
        if (raw == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        }
        // A null callback is rejected inside removeListener.
        removeListener(new FilterKey(raw), cb);
    }

    /**
     * Starts explorer searches for a filter that is timed or names active transports. A filter
     * with neither does nothing, and no PendingSearch is made for it.
     */
    private void turnOnTimedSearch(FilterKey filter, DeviceCallback2 cb) {
        boolean timedSearch = filter.isTimedSearch();
        List<String> activeTransports = filter.getActiveTransports();
        Log.fine(TAG, String.format("turn on timed search, filter: %s, isTimedSearch %b, activeTransports %s", new Object[]{filter, Boolean.valueOf(timedSearch), activeTransports}));
        if (timedSearch || !activeTransports.isEmpty()) {
            // Transport names become native explorer ids; each is added to refreshExplorerIds
            // once, even when several filters share it.
            List<String> explorers = new ArrayList<>(TransportUtil.toNativeTransports(activeTransports));
            synchronized (this.refreshExplorerIds) {
                for (String id : explorers) {
                    if (!this.refreshExplorerIds.contains(id)) {
                        this.refreshExplorerIds.add(id);
                    }
                }
            }
            // Runs asynchronously on the main executor, so the search, the PendingSearch and the
            // timer may be set up after this method returns.
            AsyncExecutor.executeOnMainNamed("EndpointDiscoveryService_tmdOn", new Runnable() {
                @Override
                public void run() {
                    try {
                        // With no explorer ids, the PendingSearch is still made with an empty
                        // list. It finishes on the next onSearchComplete call that removes a known
                        // id, or when the timer fires with refreshExplorerIds empty.
                        if (!explorers.isEmpty()) {
                            Log.fine(EndpointDiscoveryService.TAG, String.format("turn on timed active transport searches, same account: %b, explorers: %s", new Object[]{Boolean.valueOf(filter.isSameAccount()), explorers}));
                            EndpointDiscoveryService.this.registrar.searchAll(null, explorers, filter.isSameAccount());
                        }
                        EndpointDiscoveryService.this.addPendingFilter(filter, cb, explorers);
                        // Each timed search rearms the timer, so the timeout counts from the
                        // latest one.
                        EndpointDiscoveryService.this.scheduleSearch();
                    } catch (TException e) {
                        Log.errorWithThrowable(EndpointDiscoveryService.TAG, "Exception in making specific searches", e);
                    }
                }
            });
        }
    }

    private void addPendingFilter(FilterKey filter, DeviceCallback2 cb, List<String> explorerIds) {
        synchronized (this.refreshExplorerIds) {
            this.pendingSearches.add(new PendingSearch(filter, cb, explorerIds));
        }
    }

    /**
     * Delegates to the registry; turnOnAnyAccountSearch starts a search over all explorers only
     * when this returns true.
     */
    private boolean hasAnyAccountSearch() {
        return this.filterCallbacks.hasUnreadyKeys();
    }

    private void turnOnAnyAccountSearch(FilterKey filter) {
        // Passive filters never start the all-explorer search.
        if (filter.isPassive()) {
            Log.fine(TAG, String.format("skip passive all account search: %s", new Object[]{filter}));
            return;
        }
        final boolean anyAccount = hasAnyAccountSearch();
        Log.fine(TAG, String.format("turnOnAnyAccountSearch, any account: %b", new Object[]{Boolean.valueOf(anyAccount)}));
        if (anyAccount) {
            AsyncExecutor.executeOnMainNamed("EndpointDiscoveryService_acctOn", new Runnable() {
                @Override
                public void run() {
                    try {
                        // This runs only when anyAccount is true, so the last argument is always
                        // false. Null explorers are passed here, where turnOnTimedSearch passes a
                        // list.
                        EndpointDiscoveryService.this.registrar.searchAll(null, null, !anyAccount);
                    } catch (TException e) {
                        Log.errorWithThrowable(EndpointDiscoveryService.TAG, "Exception in making specific searches", e);
                    }
                }
            });
        }
    }

    /**
     * Registers a remote connection for the callback under listenerKey. An invalid callback is
     * only logged, so addServiceFilter still stores the filter.
     */
    private void addCallbackListener(@MethodParamMarker final DeviceCallback2 originCb) {
        try {
            this.callbackCache.addCallbackConnection(originCb, listenerKey, ServiceDiscoveryCb.class);
        } catch (IllegalArgumentException e) {
            Log.warning2(TAG, new StringBuilder().append("Illegal add listener argument: ").append(CymeRenUtil.deviceCbToString(originCb)).append(" Reason:").append(e.getMessage()).toString());
        }
    }

    /**
     * Invalid callbacks are logged rather than thrown, so removeListener still goes on to drop
     * pending searches.
     */
    private void removeCallbackListener(@MethodParamMarker final DeviceCallback2 cb) {
        try {
            this.callbackCache.removeCallbackConnection(cb);
        } catch (IllegalArgumentException e) {
            Log.warning2(TAG, new StringBuilder().append("Illegal remove listener argument: ").append(CymeRenUtil.deviceCbToString(cb)).append(" Reason:").append(e.getMessage()).toString());
        }
    }

    /**
     * Removes one filter and callback pair. The connection is dropped only when the callback has
     * no filter left, and any pending search of that pair is discarded so no REFRESH_COMPLETE is
     * sent for it. Explorer ids in refreshExplorerIds are left as they are.
     */
    private void removeListener(FilterKey filter, DeviceCallback2 cb) {
        if (cb == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        synchronized (this.filterCallbacks) {
            this.filterCallbacks.removeFilter(filter, cb);
            if (!this.filterCallbacks.containsFilter(cb)) {
                removeCallbackListener(cb);
            }
        }
        // Pending searches match on an equal filter and on equalsTo of the callback, so several
        // pending entries of one pair are all removed.
        synchronized (this.refreshExplorerIds) {
            Iterator<PendingSearch> it = this.pendingSearches.iterator();
            while (it.hasNext()) {
                PendingSearch pending = it.next();
                if (pending.filter.equals(filter) && cb.equalsTo(pending.callback)) {
                    it.remove();
                }
            }
        }
    }

    private void updateSnapshot(FilterKey filter, List<FilterResult> services) {
        this.filterCallbacks.putResults(filter, services);
    }

    /**
     * Stores the list as the filter's current results before sending it, so onDiscoveryUpdate
     * later merges changes into what callbacks last received.
     */
    private void notifyServiceUpdate(FilterKey filter, List<FilterResult> services) {
        updateSnapshot(filter, services);
        notifyCallbacks(filter, CallbackMethod.SERVICE_UPDATE, services);
    }

    /**
     * A null explorerId finishes every pending search. A non-null id that is not in
     * refreshExplorerIds returns at once without touching anything. For example, with pending A on
     * [x, y] and B on [y], onSearchComplete("y") leaves A on [x] and sends REFRESH_COMPLETE to B
     * only.
     */
    public void onSearchComplete(String explorerId) {
        List<PendingSearch> completedRefreshes = new ArrayList();
        synchronized (this.refreshExplorerIds) {
            if (explorerId != null) {
                if (!this.refreshExplorerIds.remove(explorerId)) {
                    return;
                }
            }
            Log.fine(TAG, String.format("searchComplete with %s, refreshingExplorerIds is now: %s", new Object[]{explorerId, this.refreshExplorerIds}));
            Iterator<PendingSearch> it = this.pendingSearches.iterator();
            while (it.hasNext()) {
                PendingSearch pending = it.next();
                if (explorerId == null) {
                    pending.activeExplorerIds.clear();
                } else {
                    pending.activeExplorerIds.remove(explorerId);
                }
                Log.fine(TAG, String.format("updated activeExplorerIds to %s for filter %s", new Object[]{pending.activeExplorerIds, pending.filter}));
                if (pending.activeExplorerIds.isEmpty()) {
                    completedRefreshes.add(pending);
                    it.remove();
                }
            }
        }
        // Callbacks are invoked after the lock is released, so a slow remote call does not hold up
        // searches or removals.
        for (PendingSearch pending2 : completedRefreshes) {
            invokeCallback(pending2.callback, pending2.filter, CallbackMethod.REFRESH_COMPLETE, null);
        }
    }

    /**
     * A filter without a service id matches nothing: an empty list is returned and no connectivity
     * check is made.
     */
    private List<FilterResult> findServicesForFilter(FilterKey filter) {
        String uuid = filter.getSid();
        if (StringUtil.isNullOrEmpty(uuid)) {
            return Collections.emptyList();
        }
        return matchServices(filter, this.registrar.getDiscoveryManager().getStatus().getRoutes(uuid));
    }

    /**
     * Keeps each candidate route whose device passes filterEndpoint with no existing channels,
     * then asks the registrar to verify connectivity to each matched device once.
     */
    private List<FilterResult> matchServices(FilterKey filter, List<DeviceServices2> candidates) {
        List<FilterResult> ret = new ArrayList();
        List<Device2> devices = new ArrayList();
        for (DeviceServices2 candidate : candidates) {
            // The first entry of the candidate's services is what gets reported for it.
            Description2 service = (Description2) candidate.getServices().get(0);
            FilterMatch result = filterEndpoint(filter, candidate.getDevice(), Collections.emptyList(), false);
            if (result.isMatched()) {
                Log.fine(TAG, String.format("getServicesForFilter: adding: Device: %s, Description: %s, channel: %s", new Object[]{CymeRenUtil.describeDevice(candidate.getDevice()), service, result.channels}));
                ret.add(new FilterResult(candidate.getDevice(), service, result.channels));
                // A device can appear in several candidates, but it is listed for the connectivity
                // check only once.
                addIfAbsent(devices, candidate.getDevice());
            } else {
                Log.fine(TAG, new StringBuilder().append("getServicesForFilter: did not pass filter, uuid=").append(candidate.getDevice().getUuid()).toString());
            }
        }
        verifyConnectivity(devices);
        return ret;
    }

    private void addIfAbsent(List<Device2> devices, Device2 device) {
        if (!devices.contains(device)) {
            devices.add(device);
        }
    }

    /**
     * Returns an unmatched FilterMatch if the device fails the account check, which is strict or
     * loose depending on the filter. Example: wanted [a, b, c] with device routes {b, c, d} gives
     * allowedChannels [b, c] and moves b to the front, so channels is [b, a, c]. With hasService
     * and existingChannels [c], excludedChannels is [b].
     */
    private FilterMatch filterEndpoint(FilterKey filter, Device2 dev, List<String> existingChannels, boolean hasService) {
        if (filter.isStrictAccount()) {
            if (!filter.matchesStrict(dev, this.localDevice)) {
                return new FilterMatch();
            }
        } else if (!filter.matchesLoose(dev, this.localDevice)) {
            return new FilterMatch();
        }
        List<String> wantedChannels = filter.getChannels();
        List<String> matched;
        if (wantedChannels.isEmpty()) {
            // No wanted channels means every route the device has is allowed.
            matched = new ArrayList(dev.getRoutes().keySet());
        } else {
            matched = new ArrayList(wantedChannels);
            // Walks from the end so that removing by index does not skip the next element.
            for (int i = matched.size() - 1; i >= 0; i--) {
                if (!dev.getRoutes().containsKey(matched.get(i))) {
                    matched.remove(i);
                }
            }
            // Put the first channel the device supports at the front of the filter's list.
            if (wantedChannels.size() > 1 && !matched.isEmpty()) {
                wantedChannels.remove(matched.get(0));
                wantedChannels.add(0, matched.get(0));
            }
        }
        FilterMatch ret = new FilterMatch();
        ret.matched = true;
        // channels is the wanted list as reordered above, not the filtered one, so it can name
        // channels the device lacks.
        ret.channels = wantedChannels;
        ret.allowedChannels = matched;
        // excludedChannels is set only when hasService is true and stays null otherwise;
        // onDiscoveryUpdate reads it only in that case.
        if (hasService) {
            ret.excludedChannels = new ArrayList(matched);
            for (int i2 = ret.excludedChannels.size() - 1; i2 >= 0; i2--) {
                if (existingChannels.contains(ret.excludedChannels.get(i2))) {
                    ret.excludedChannels.remove(i2);
                }
            }
        }
        return ret;
    }

    /**
     * Sends one notification to one callback through the connection cache, using a refreshed deep
     * copy of the callback; the original cb is what gets removed on failure.
     */
    private void invokeCallback(DeviceCallback2 cb, final FilterKey filter, final CallbackMethod method, final List<FilterResult> services) {
        DeviceCallback2 copy = cb.deepCopy();
        CymeRenUtil.refreshDevice(copy);
        final DeviceCallback2 finalCopy = copy;
        CallbackConnectionCache.InvokeCachedCBResult result = this.callbackCache.invokeCallback(copy, new ServiceConnection.ConnectionHandler<ServiceDiscoveryCb.ServiceDiscoveryListener>() {
            @Override
            public void onConnected(ServiceDiscoveryCb.ServiceDiscoveryListener fullListener) throws TException {
                switch (method) {
                    case SERVICE_UPDATE:
                        Log.fine(EndpointDiscoveryService.TAG, String.format("Sending service endpoint to the callback:%s, Filter:%s, Snapshot:%s", new Object[]{CymeRenUtil.deviceCbToString(finalCopy), filter, services}));
                        fullListener.servicesUpdate(filter.getFilter(), services);
                        return;
                    case REFRESH_COMPLETE:
                        Log.fine(EndpointDiscoveryService.TAG, String.format("Invoking refreshComplete to the callback:%s, Filter:%s", new Object[]{CymeRenUtil.deviceCbToString(finalCopy), filter}));
                        fullListener.refreshComplete(filter.getFilter());
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onFailed(int errorType) throws TException {
                Log.error(EndpointDiscoveryService.TAG, "Failed to connect to service updated callback: " + errorType);
                // Only error type 1006 drops the filter and callback pair; other failures are
                // logged and the pair stays.
                if (errorType == 1006) {
                    EndpointDiscoveryService.this.removeListener(filter, cb);
                }
            }
        });
        // When the cache has no data for the callback, the pair is dropped; a rejected execution
        // is only logged.
        if (result == CallbackConnectionCache.InvokeCachedCBResult.NO_CALLBACK_DATA) {
            removeListener(filter, cb);
        } else if (result == CallbackConnectionCache.InvokeCachedCBResult.REJECTED_EXCEPTION) {
            Log.warning2(TAG, new StringBuilder().append("RejectedExecutionException when invokeCachedCallbackForDevice for ").append(CymeRenUtil.deviceCbToString(cb)).toString());
        }
    }

    /**
     * Sends to every callback registered for this filter; a filter with no callbacks is logged and
     * skipped.
     */
    private void notifyCallbacks(FilterKey filter, CallbackMethod method, List<FilterResult> services) {
        List<DeviceCallback2> listeners = this.filterCallbacks.getFilters(filter);
        if (listeners.isEmpty()) {
            Log.warning2(TAG, String.format("There is no callback for filter:%s", new Object[]{filter}));
            return;
        }
        Log.fine(TAG, String.format("Listener count for %s is %d", new Object[]{filter, Integer.valueOf(listeners.size())}));
        for (DeviceCallback2 cb : listeners) {
            invokeCallback(cb, filter, method, services);
        }
    }

    /**
     * For each registered filter, merges the discovery changes into a copy of its stored results
     * and sends the new list only if something changed. A lost service removes the device's entry,
     * and a newly found service adds one if the device passes the filter. A device whose data or
     * routes changed and that still carries the filter's service is matched again and replaced.
     */
    public void onDiscoveryUpdate(List<DiscoveryManager3.MergeResult> changes) {
        synchronized (this.filterCallbacks) {
            for (FilterKey filter : this.filterCallbacks.getFilterKeys()) {
                List<FilterResult> current = new ArrayList();
                current.addAll(this.filterCallbacks.getResults(filter));
                // Known services found again without new channels are only added after a first update.
                List<FilterResult> addToAdditionalServices = new ArrayList();
                boolean needNotify = false;
                for (DiscoveryManager3.MergeResult merge : changes) {
                    FilterResult old;
                    // Lost takes precedence: a change listing the filter's service as lost is
                    // never also checked for found services.
                    boolean lost = merge.getServicesLost().containsKey(filter.getSid());
                    if (lost) {
                        old = removeMatchingService(current, merge.getDevice().getDevice().getUuid());
                        needNotify |= old != null;
                    } else {
                        Description2 newService = (Description2) merge.getServicesFound().get(filter.getSid());
                        if (newService == null) {
                            // With no newly found service, a change counts only if the device
                            // changed or has routes. The device's own service list is then
                            // searched for the filter's service id.
                            if (merge.isDeviceChanged() || !merge.getRoutes().isEmpty()) {
                                Description2 fallbackService = null;
                                for (Description2 service : merge.getDevice().getServices()) {
                                    if (service.getSid().equals(filter.getSid())) {
                                        fallbackService = service;
                                        break;
                                    }
                                }
                                if (fallbackService != null) {
                                    old = removeMatchingService(current, merge.getDevice().getDevice().getUuid());
                                    needNotify |= old != null;
                                    // hasService is true when an entry for this device was just
                                    // removed, which makes filterEndpoint fill excludedChannels
                                    // against the change's routes.
                                    FilterMatch result = filterEndpoint(filter, merge.getDevice().getDevice(), merge.getRoutes(), old != null);
                                    if (result.isMatched()) {
                                        FilterResult foundService = new FilterResult(merge.getDevice().getDevice(), fallbackService, result.channels);
                                        // Goes straight into current when the device was not
                                        // listed, or when some allowed channel is not among the
                                        // change's routes; otherwise it is held back.
                                        if (old == null || !result.excludedChannels.isEmpty()) {
                                            current.add(foundService);
                                        } else {
                                            addToAdditionalServices.add(foundService);
                                        }
                                        needNotify = true;
                                    }
                                }
                            }
                        } else {
                            // A newly found service is matched with no existing channels and is
                            // added without removing any entry for the same device.
                            FilterMatch result2 = filterEndpoint(filter, merge.getDevice().getDevice(), merge.getRoutes(), false);
                            if (result2.isMatched()) {
                                current.add(new FilterResult(merge.getDevice().getDevice(), newService, result2.channels));
                                needNotify = true;
                            }
                        }
                    }
                }
                if (needNotify) {
                    // With held-back entries, callbacks first get the list without them and then a
                    // second update with them added. For example, a listed device whose allowed
                    // channels all appear in the change's routes is sent first as absent, then as
                    // present again.
                    if (!addToAdditionalServices.isEmpty()) {
                        List<FilterResult> updatedList = new ArrayList();
                        updatedList.addAll(current);
                        notifyServiceUpdate(filter, updatedList);
                        current.addAll(addToAdditionalServices);
                    }
                    notifyServiceUpdate(filter, current);
                }
            }
        }
    }

    /**
     * Removes and returns only the first entry whose device uuid matches, or null if none does.
     * Returning right after the removal keeps the stale size from being used again.
     */
    public static FilterResult removeMatchingService(List<FilterResult> lst, String uuid) {
        int size = lst.size();
        for (int i = 0; i < size; i++) {
            if (uuid.equals(lst.get(i).getDevice().getUuid())) {
                return lst.remove(i);
            }
        }
        return null;
    }

    /**
     * Non-positive values fall back to DEFAULT_TIMEOUT: 0 or -5 store 60000, while 5000 stores
     * 5000. The field is static, so the value applies to all instances.
     */
    public void setSearchTimeout(int timeout) {
        if (timeout <= 0) {
            timeout = DEFAULT_TIMEOUT;
        }
        searchTimeout = timeout;
    }

    /**
     * Replaces any running timer with a new named one; cancelling discards the old timer's
     * scheduled task, so only one SearchCompleteTask is pending at a time.
     */
    private void scheduleSearch() {
        if (this.searchTimer != null) {
            this.searchTimer.cancel();
        }
        this.searchTimer = new Timer("ServiceDiscoveryTimer");
        this.searchTimer.schedule(new SearchCompleteTask(), (long) searchTimeout);
        Log.fine(TAG, String.format("scheduled search complete, %d", new Object[]{Integer.valueOf(searchTimeout)}));
    }

    /**
     * Connectivity failures are logged and swallowed, so matchServices still returns its matches.
     */
    private void verifyConnectivity(List<Device2> discoveredDevices) {
        try {
            this.registrar.verifyConnectivity(discoveredDevices);
        } catch (TException e) {
            Log.errorWithThrowable(TAG, "Exception in verifying connectivity with registrar", e);
        }
    }
}
