/*
 * Wraps a copy of a client's filter map and reads typed settings from it: the sid, comma-separated
 * channel and transport lists, account scope and boolean flags. matchesStrict and matchesLoose
 * compare the account hints of a found device and the local one. Equality and hashing come from
 * the map alone, so instances can serve as HashMap keys.
 */
package filters;

import app.auth.StringUtil;
import app.connection.Device2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A service filter as EndpointDiscoveryService keeps it: the raw key/value map a client sent
 * (addServiceFilter / refresh / removeServiceFilter), read through the keys below. Two filters are
 * equal when their maps are.
 */
public class FilterKey {
    public static final String SID = "sid";
    public static final String CHANNELS = "channels";
    public static final String ACTIVE_TRANSPORTS = "activeTransports";
    public static final String ACCOUNT = "account";
    public static final String ACCOUNT_SAME = "same";
    public static final String ACCOUNT_STRICT = "strict";
    public static final String TIMED_SEARCH = "timedSearch";
    public static final String PASSIVE = "passive";
    public static final String SEPARATOR = ",";

    public final Map<String, String> filter;

    public FilterKey(Map<String, String> raw) {
        // Copied, so later changes to the client's map cannot alter the equality or hash of a
        // stored key.
        this.filter = new HashMap<>(raw);
    }

    public Map<String, String> getFilter() {
        return filter;
    }

    public String getSid() {
        return filter.get(SID);
    }

    /** The channels asked for, in order; empty means any. A new list on each call. */
    public List<String> getChannels() {
        return list(CHANNELS);
    }

    public List<String> getActiveTransports() {
        return list(ACTIVE_TRANSPORTS);
    }

    private List<String> list(String key) {
        String value = filter.get(key);
        // Splits on commas: "a,b" gives [a, b]. Trailing empty pieces are dropped, so "a," gives
        // [a], while "a,,b" keeps an empty middle item.
        return StringUtil.isNullOrEmpty(value) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(value.split(SEPARATOR)));
    }

    public boolean isSameAccount() {
        // A strict filter also counts as same-account, so hasUnreadyKeys treats it as
        // same-account.
        return ACCOUNT_SAME.equals(filter.get(ACCOUNT)) || isStrictAccount();
    }

    public boolean isStrictAccount() {
        return ACCOUNT_STRICT.equals(filter.get(ACCOUNT));
    }

    public boolean isTimedSearch() {
        // Only a case-insensitive "true" counts; a missing or any other value is false.
        return Boolean.parseBoolean(filter.get(TIMED_SEARCH));
    }

    public boolean isPassive() {
        return Boolean.parseBoolean(filter.get(PASSIVE));
    }

    /** Both devices name the same account. */
    public boolean matchesStrict(Device2 device, Device2 local) {
        String account = device.getAccountHint();
        // A device with no account hint, or a null local device, never matches.
        return !StringUtil.isNullOrEmpty(account) && local != null && account.equals(local.getAccountHint());
    }

    /** Same account when the filter asks for it and both devices name one; any device otherwise. */
    public boolean matchesLoose(Device2 device, Device2 local) {
        // Example: with account=same, hints x and x match and x and y do not. An empty local hint
        // with x matches, because the comparison is skipped.
        if (!isSameAccount() || local == null || StringUtil.isNullOrEmpty(device.getAccountHint()) || StringUtil.isNullOrEmpty(local.getAccountHint())) {
            return true;
        }
        return device.getAccountHint().equals(local.getAccountHint());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FilterKey && filter.equals(((FilterKey) other).filter);
    }

    @Override
    public int hashCode() {
        return filter.hashCode();
    }

    @Override
    public String toString() {
        return filter.toString();
    }
}
