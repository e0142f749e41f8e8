/*
 * Interface for device discovery. A listener is added together with a SearchFilter and is then
 * given the matching endpoints through onEndpointsUpdated, until removeListener drops it. Adding
 * or refreshing a listener can throw WPNotReadyException, which callers handle as the platform not
 * yet being ready.
 */
package search;

import calbedor.DeviceInfo;
import com.zalsalia.calbedor.WPNotReadyException;

import java.util.List;

/**
 * Finds the devices and services a filter matches and keeps listeners told of them.
 */
public interface DiscoveryManager {

    interface DiscoveryListener {
        void onEndpointsUpdated(List<DeviceInfo> endpoints);

        void onRefreshComplete();
    }

    void addListener(DiscoveryListener listener, SearchFilter filter) throws WPNotReadyException;

    void refreshListener(DiscoveryListener listener) throws WPNotReadyException;

    void removeListener(DiscoveryListener listener);

    List<DiscoveryResult> getDiscoveredDevices();

    List<DeviceInfo> difference(List<DeviceInfo> list, List<DeviceInfo> minus);

    List<DeviceInfo> complementOf(List<DeviceInfo> list, List<DeviceInfo> from);

    List<DeviceInfo> filterMatching(List<DeviceInfo> from, List<DeviceInfo> to, String... properties);
}
