// Stand-in for the ConnectSDK library (not served): one protocol a TV speaks. This base needs no
// session: connect() succeeds at once; services with a session (webOS) override it.
package com.connectsdk.service;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

public class DeviceService {
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    public interface DeviceServiceListener {
        void onConnectionSuccess(DeviceService service);

        void onPairingRequired(DeviceService service, PairingType pairingType);

        void onDisconnect(DeviceService service, ServiceCommandError error);

        void onConnectionFailure(DeviceService service, ServiceCommandError error);
    }

    protected final ServiceDescription serviceDescription;
    protected DeviceServiceListener listener;
    protected PairingType pairingType = PairingType.NONE;
    protected volatile boolean connected;

    public DeviceService(ServiceDescription serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    /** The search target (SSDP) or service type (mDNS) that finds this service. */
    public static String filterOf(Class<? extends DeviceService> type) {
        try {
            return (String) type.getField("FILTER").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " declares no FILTER", e);
        }
    }

    public ServiceDescription getServiceDescription() { return serviceDescription; }

    public String getServiceName() { return serviceDescription.getServiceID(); }

    public void setListener(DeviceServiceListener listener) { this.listener = listener; }

    public void setPairingType(PairingType pairingType) { this.pairingType = pairingType; }

    public boolean isConnected() { return connected; }

    public void connect() {
        connected = true;
        if (listener != null) listener.onConnectionSuccess(this);
    }

    public void disconnect() {
        connected = false;
        if (listener != null) listener.onDisconnect(this, null);
    }

    /**
     * This stub answers through the listener with an error, unlike ConnectSDK's base service,
     * whose sendPairingKey takes only the key and does nothing.
     */
    public void sendPairingKey(String pin, ResponseListener<Object> responseListener) {
        if (responseListener != null) {
            responseListener.onError(new ServiceCommandError(0, getServiceName() + " has no pairing"));
        }
    }

    public void cancelPairing() {
    }
}
