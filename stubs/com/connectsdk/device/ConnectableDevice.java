// Stand-in for the ConnectSDK library (not served): one TV found on the network, with the
// services it answered for. Listener calls are posted to the main thread.
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class ConnectableDevice implements DeviceService.DeviceServiceListener {
    private final String ipAddress;
    private final Map<String, DeviceService> services = new ConcurrentHashMap<>();
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType = DeviceService.PairingType.NONE;
    private ServiceDescription serviceDescription;

    /**
     * ConnectSDK gives each device a random UUID as its id, while this stub uses the address
     * passed here as the id.
     */
    public ConnectableDevice(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /** A TV is known by its address, so services found by different searches join one device. */
    public String getId() { return ipAddress; }

    public String getIpAddress() { return ipAddress; }

    /** The description of the first service that was found, with its port. */
    public ServiceDescription getServiceDescription() { return serviceDescription; }

    public String getFriendlyName() { return firstOf(ServiceDescription::getFriendlyName); }

    public String getManufacturer() { return firstOf(ServiceDescription::getManufacturer); }

    public String getModelName() { return firstOf(ServiceDescription::getModelName); }

    /** The first non-empty value any of the device's services describes. */
    private String firstOf(Function<ServiceDescription, String> field) {
        for (DeviceService s : services.values()) {
            String v = field.apply(s.getServiceDescription());
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    public Collection<DeviceService> getServices() { return new ArrayList<>(services.values()); }

    public DeviceService getServiceByName(String name) { return services.get(name); }

    /**
     * Adding a service here tells no listener, so onCapabilityUpdated is never called; ConnectSDK
     * reports the capabilities a newly added service brings through that callback.
     */
    public void addService(DeviceService service) {
        if (serviceDescription == null) serviceDescription = service.getServiceDescription();
        services.put(service.getServiceName(), service);
    }

    public void removeService(String name) { services.remove(name); }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) { listeners.remove(listener); }

    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public boolean isConnected() {
        for (DeviceService s : services.values()) if (!s.isConnected()) return false;
        return !services.isEmpty();
    }

    public void connect() {
        for (DeviceService s : services.values()) {
            s.setListener(this);
            s.setPairingType(pairingType);
            if (!s.isConnected()) s.connect();
        }
    }

    public void disconnect() {
        for (DeviceService s : services.values()) {
            if (s.isConnected()) s.disconnect();
        }
    }

    public void sendPairingKey(String pin, ResponseListener<Object> listener) {
        for (DeviceService s : services.values()) {
            if (!s.isConnected()) s.sendPairingKey(pin, listener);
        }
    }

    public void cancelPairing() {
        for (DeviceService s : services.values()) s.cancelPairing();
    }

    /** The first service that offers the capability, or null. */
    public <T> T getCapability(Class<T> capability) {
        // This stub returns the first service that is an instance of the class, in map order;
        // ConnectSDK asks each service for that API and returns the one with the highest priority
        // level.
        for (DeviceService s : services.values()) {
            if (capability.isInstance(s)) return capability.cast(s);
        }
        return null;
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void onConnectionSuccess(DeviceService service) {
        if (!isConnected()) return;
        post(() -> { for (ConnectableDeviceListener l : listeners) l.onDeviceReady(this); });
    }

    @Override
    public void onPairingRequired(DeviceService service, DeviceService.PairingType type) {
        post(() -> { for (ConnectableDeviceListener l : listeners) l.onPairingRequired(this, service, type); });
    }

    @Override
    public void onDisconnect(DeviceService service, ServiceCommandError error) {
        post(() -> { for (ConnectableDeviceListener l : listeners) l.onDeviceDisconnected(this); });
    }

    @Override
    public void onConnectionFailure(DeviceService service, ServiceCommandError error) {
        post(() -> { for (ConnectableDeviceListener l : listeners) l.onConnectionFailed(this, error); });
    }
}
