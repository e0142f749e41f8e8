// Stand-in for the ConnectSDK library (not served): one way of finding services on the network.
package com.connectsdk.discovery;

public interface DiscoveryProvider {
    void addListener(DiscoveryProviderListener listener);

    /** serviceId names the service; filter is what this provider searches for. */
    void addDeviceFilter(String serviceId, String filter);

    void start();
}
