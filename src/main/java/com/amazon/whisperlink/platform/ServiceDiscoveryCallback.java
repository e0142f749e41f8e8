/*
 * Receives discovery callbacks through a Thrift processor and forwards each one to the
 * DiscoveryManagerImpl given at construction. Service updates and refresh completions are logged
 * and then passed on with their filter. Server start is passed on, and any exception from it is
 * logged rather than rethrown.
 */
package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.service.ServiceDiscoveryCb;
import com.amazon.whisperlink.service.ServiceEndpointData;
import com.amazon.whisperlink.services.AbstractCallbackService;
import com.amazon.whisperlink.util.Log;

import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

public class ServiceDiscoveryCallback extends AbstractCallbackService implements ServiceDiscoveryCb.Iface {
    private static final String TAG = "ServiceDiscoveryCB";
    private DiscoveryManagerImpl discoveryManager;

    public ServiceDiscoveryCallback(DiscoveryManagerImpl dmi) {
        discoveryManager = dmi;
    }

    @Override
    public TProcessor getProcessor() {
        // Thrift dispatches incoming calls on this processor back to this object's Iface methods.
        return new ServiceDiscoveryCb.Processor<ServiceDiscoveryCb.Iface>(
                this);
    }

    @Override
    public Object getServiceImplementation() {
        return this;
    }

    @Override
    public boolean servicesUpdate(Map<String, String> filter,
                                List<ServiceEndpointData> serviceEndpointsData)
            throws TException {
        Log.debug(TAG, String.format(
                "services update. Filter: %s, Service endpoints: %s", filter,
                serviceEndpointsData));

        discoveryManager.onServicesUpdate(filter, serviceEndpointsData);
        // Returns true once the manager call returns; an exception from that call propagates to
        // the caller instead.
        return true;
    }

    @Override
    public boolean refreshComplete(Map<String, String> filter)
            throws TException {
        Log.debug(TAG,
                String.format("refresh complete. Filter: %s", filter));
        discoveryManager.onRefreshComplete(filter);
        return true;
    }

    @Override
    public void onServerStart() {
        // Catching here keeps a failure in the manager from escaping server start.
        try {
            discoveryManager.onServerStart();
        } catch (Exception e) {
            Log.error(TAG, "error handling onServerStart", e);
        }
    }
}
