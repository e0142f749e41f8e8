// Stand-in for the ConnectSDK library (not served): runs the registered providers and joins the
// services they find into one ConnectableDevice per address. Listener calls run on the main thread.
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.provider.CastDiscoveryProvider;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider;
import com.connectsdk.service.AirPlayService;
import com.connectsdk.service.CastService;
import com.connectsdk.service.DIALService;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager implements DiscoveryProviderListener {
    public enum PairingLevel { OFF, ON }

    private static DiscoveryManager instance;

    private final Context context;
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Class<? extends DeviceService>> serviceClasses = new ConcurrentHashMap<>();
    private final Map<Class<? extends DiscoveryProvider>, DiscoveryProvider> providers = new ConcurrentHashMap<>();
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private boolean started;

    private DiscoveryManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager(context);
    }

    public static synchronized DiscoveryManager getInstance() {
        // Calling getInstance before init throws IllegalStateException in this stub, unlike
        // ConnectSDK, which throws an Error.
        if (instance == null) throw new IllegalStateException("DiscoveryManager.init was not called");
        return instance;
    }

    public PairingLevel getPairingLevel() { return pairingLevel; }

    public void setPairingLevel(PairingLevel pairingLevel) { this.pairingLevel = pairingLevel; }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * Only these six service types are registered here; ConnectSDK registers every service in its
     * default platform list, which holds more types, such as Netcast.
     */
    public void registerDefaultDeviceTypes() {
        registerDeviceService(RokuService.class, SSDPDiscoveryProvider.class);
        registerDeviceService(DIALService.class, SSDPDiscoveryProvider.class);
        registerDeviceService(DLNAService.class, SSDPDiscoveryProvider.class);
        registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        registerDeviceService(CastService.class, CastDiscoveryProvider.class);
        registerDeviceService(AirPlayService.class, ZeroconfDiscoveryProvider.class);
    }

    public synchronized void registerDeviceService(Class<? extends DeviceService> service,
                                                   Class<? extends DiscoveryProvider> providerClass) {
        DiscoveryProvider provider = providers.get(providerClass);
        if (provider == null) {
            try {
                provider = providerClass.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(providerClass.getName(), e);
            }
            provider.addListener(this);
            providers.put(providerClass, provider);
            if (started) provider.start();
        }
        String id;
        try {
            id = (String) service.getField("ID").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(service.getName() + " declares no ID", e);
        }
        serviceClasses.put(id, service);
        provider.addDeviceFilter(id, DeviceService.filterOf(service));
    }

    public synchronized void start() {
        if (started) return;
        started = true;
        for (DiscoveryProvider p : providers.values()) p.start();
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void onServiceAdded(DiscoveryProvider provider, ServiceDescription description) {
        Class<? extends DeviceService> type = serviceClasses.get(description.getServiceID());
        if (type == null) return;
        DeviceService service;
        try {
            service = type.getConstructor(ServiceDescription.class).newInstance(description);
        } catch (ReflectiveOperationException e) {
            return;
        }
        ConnectableDevice device;
        boolean isNew;
        synchronized (devices) {
            device = devices.get(description.getIpAddress());
            isNew = device == null;
            if (isNew) {
                device = new ConnectableDevice(description.getIpAddress());
                devices.put(description.getIpAddress(), device);
            } else if (device.getServiceByName(service.getServiceName()) != null) {
                return;
            }
            device.addService(service);
        }
        ConnectableDevice found = device;
        post(() -> {
            for (DiscoveryManagerListener l : listeners) {
                if (isNew) l.onDeviceAdded(this, found);
                l.onDeviceUpdated(this, found);
            }
        });
    }

    @Override
    public void onServiceRemoved(DiscoveryProvider provider, ServiceDescription description) {
        ConnectableDevice device = devices.get(description.getIpAddress());
        if (device == null) return;
        device.removeService(description.getServiceID());
        if (!device.getServices().isEmpty()) return;
        devices.remove(description.getIpAddress());
        post(() -> { for (DiscoveryManagerListener l : listeners) l.onDeviceRemoved(this, device); });
    }

    @Override
    public void onServiceDiscoveryFailed(DiscoveryProvider provider, ServiceCommandError error) {
        post(() -> { for (DiscoveryManagerListener l : listeners) l.onDiscoveryFailed(this, error); });
    }
}
