// Stand-in for the ConnectSDK library (not served): mDNS (Bonjour) browsing with JmDNS for the
// registered service types. The interface address is the setting "connectsdk.mdns.address"
// (default: this host's address).
package com.connectsdk.discovery.provider;

import android.content.Context;
import com.connectsdk.discovery.DiscoveryProvider;
import com.connectsdk.discovery.DiscoveryProviderListener;
import com.connectsdk.service.config.ServiceDescription;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

public class ZeroconfDiscoveryProvider implements DiscoveryProvider {
    private final List<DiscoveryProviderListener> listeners = new CopyOnWriteArrayList<>();
    /** mDNS service type -> service id */
    private final Map<String, String> filters = new ConcurrentHashMap<>();
    /** qualified service name -> what was reported for it (a goodbye carries no address) */
    private final Map<String, ServiceDescription> resolved = new ConcurrentHashMap<>();
    private volatile JmDNS jmdns;
    private volatile boolean running;

    /**
     * This stub ignores the context, unlike ConnectSDK's provider, which keeps it to look up the
     * device's local address before creating JmDNS.
     */
    public ZeroconfDiscoveryProvider(Context context) {
    }

    @Override
    public void addListener(DiscoveryProviderListener listener) { listeners.add(listener); }

    @Override
    public void addDeviceFilter(String serviceId, String filter) {
        filters.put(filter, serviceId);
        JmDNS current = jmdns;
        if (current != null) current.addServiceListener(filter, listenerFor(serviceId));
    }

    @Override
    public synchronized void start() {
        if (running) return;
        running = true;
        Thread thread = new Thread(() -> {
            try {
                String address = System.getProperty("connectsdk.mdns.address");
                JmDNS created = JmDNS.create(address == null ? InetAddress.getLocalHost() : InetAddress.getByName(address));
                jmdns = created;
                for (Map.Entry<String, String> f : filters.entrySet()) {
                    created.addServiceListener(f.getKey(), listenerFor(f.getValue()));
                }
            } catch (Exception ignored) {
                // no usable interface: nothing is found
            }
        }, "mdns-discovery");
        thread.setDaemon(true);
        thread.start();
    }

    private ServiceListener listenerFor(String serviceId) {
        return new ServiceListener() {
            @Override
            public void serviceAdded(ServiceEvent event) {
                event.getDNS().requestServiceInfo(event.getType(), event.getName(), 3000);
            }

            @Override
            public void serviceRemoved(ServiceEvent event) {
                ServiceDescription d = resolved.remove(event.getName() + "." + event.getType());
                if (d != null) for (DiscoveryProviderListener l : listeners) l.onServiceRemoved(ZeroconfDiscoveryProvider.this, d);
            }

            @Override
            public void serviceResolved(ServiceEvent event) {
                ServiceDescription d = describe(serviceId, event.getInfo());
                if (d == null) return;
                resolved.put(event.getName() + "." + event.getType(), d);
                for (DiscoveryProviderListener l : listeners) l.onServiceAdded(ZeroconfDiscoveryProvider.this, d);
            }
        };
    }

    private static ServiceDescription describe(String serviceId, ServiceInfo info) {
        if (info == null || info.getInet4Addresses().length == 0) return null;
        String ip = info.getInet4Addresses()[0].getHostAddress();
        ServiceDescription d = new ServiceDescription(serviceId, info.getKey(), ip, info.getPort());
        d.setFriendlyName(info.getName());
        String model = info.getPropertyString("md");
        d.setModelName(model != null ? model : info.getPropertyString("model"));
        return d;
    }
}
