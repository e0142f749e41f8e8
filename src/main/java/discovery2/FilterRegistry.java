/*
 * Holds, per FilterKey, the callbacks listening to that filter and the results last stored for it.
 * A filter exists while it has at least one callback; removing the last callback also drops its
 * results. Getters hand out copies, so callers can keep using them after releasing the lock.
 */
package discovery2;

import app.connection.DeviceCallback2;
import app.connection.FilterResult;
import filters.FilterKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The service filters EndpointDiscoveryService serves: the callbacks registered for each filter and
 * the results last reported for it. The service guards it by locking it.
 */
public class FilterRegistry {
    public final Map<FilterKey, List<DeviceCallback2>> callbacks = new HashMap<>();
    public final Map<FilterKey, List<FilterResult>> results = new HashMap<>();

    public List<DeviceCallback2> getFilters(FilterKey filter) {
        List<DeviceCallback2> list = callbacks.get(filter);
        // For an unknown filter this returns the shared immutable empty list, so callers must not
        // add to it.
        return list == null ? Collections.<DeviceCallback2>emptyList() : new ArrayList<>(list);
    }

    public void addFilter(FilterKey filter, DeviceCallback2 callback) {
        List<DeviceCallback2> list = callbacks.get(filter);
        if (list == null) {
            list = new ArrayList<>();
            callbacks.put(filter, list);
        }
        // Duplicates are kept: adding one callback twice lists it twice, and removeFilter must
        // then be called twice, since each call removes one occurrence.
        list.add(callback);
    }

    /** Forgets the callback for the filter, and the filter when no callback is left. */
    public void removeFilter(FilterKey filter, DeviceCallback2 callback) {
        List<DeviceCallback2> list = callbacks.get(filter);
        if (list != null) {
            list.remove(callback);
            if (list.isEmpty()) {
                callbacks.remove(filter);
                results.remove(filter);
            }
        }
    }

    public boolean containsFilter(DeviceCallback2 callback) {
        for (List<DeviceCallback2> list : callbacks.values()) {
            if (list.contains(callback)) {
                return true;
            }
        }
        return false;
    }

    public Set<FilterKey> getFilterKeys() {
        return new java.util.HashSet<>(callbacks.keySet());
    }

    public List<FilterResult> getResults(FilterKey filter) {
        List<FilterResult> list = results.get(filter);
        // Unlike getFilters, a missing entry gives a fresh mutable list.
        return list == null ? new ArrayList<FilterResult>() : new ArrayList<>(list);
    }

    public void putResults(FilterKey filter, List<FilterResult> services) {
        // Stored as a copy, so later changes to the caller's list are not seen here.
        results.put(filter, new ArrayList<>(services));
    }

    public void clearResults(FilterKey filter) {
        results.remove(filter);
    }

    /** Whether a filter that searches any account (neither same-account nor passive) is registered. */
    public boolean hasUnreadyKeys() {
        for (FilterKey filter : callbacks.keySet()) {
            if (!filter.isSameAccount() && !filter.isPassive()) {
                return true;
            }
        }
        return false;
    }
}
