/*
 * Receives discovery notifications as a Thrift service and forwards each one to the discovery
 * manager given at construction. createCallback wraps this object in a processor, so remote calls
 * arrive at refreshComplete, onServerStart and servicesUpdate. Each of these logs and hands its
 * arguments on.
 */
package discovery;

import com.zalsalia.cymeren.platform.DiscoveryManagerImpl;
import com.zalsalia.cymeren.service.ServiceDiscoveryCb;
import com.zalsalia.cymeren.util.Log;

import callback.BaseCallback;
import app.connection.FilterResult;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

import java.util.List;
import java.util.Map;

public class ServiceDiscoveryCallback extends BaseCallback implements ServiceDiscoveryCb.ServiceDiscoveryListener {
    public static final String TAG = "ServiceDiscoveryCB";
    public DiscoveryManagerImpl discoveryManager;

    public ServiceDiscoveryCallback(DiscoveryManagerImpl discoveryManager) {
        this.discoveryManager = discoveryManager;
    }

    @Override
    public TProcessor createCallback() {
        // The processor dispatches incoming calls to this instance's listener methods.
        return new ServiceDiscoveryCb.ServiceDiscoveryProcessor<>(this);
    }

    @Override
    public Object getSelf() {
        return this;
    }

    @Override
    public void refreshComplete(Map<String, String> filterMap) throws TException {
        // The message is formatted before the call, whatever the log level.
        Log.fine2(TAG, String.format("refresh complete. Filter: %s", new Object[]{filterMap}));
        this.discoveryManager.completeRefresh(filterMap);
    }

    @Override
    public void onServerStart() {
        // Any failure is logged and not rethrown, so onServerStart never throws, unlike the two
        // update methods, which pass TException on.
        try {
            this.discoveryManager.resumeCalbeDor();
        } catch (Exception ex) {
            Log.errorWithThrowable(TAG, "error handling onServerStart", ex);
        }
    }

    @Override
    public void servicesUpdate(Map<String, String> filterMap, List<FilterResult> services) throws TException {
        Log.fine2(TAG, String.format("services update. Filter: %s, Service endpoints: %s", new Object[]{filterMap, services}));
        this.discoveryManager.onServicesUpdated(filterMap, services);
    }
}
