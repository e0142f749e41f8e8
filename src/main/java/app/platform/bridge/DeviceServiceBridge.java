/*
 * Platform feature interface that gives callers device-level services: identity and status, device
 * event notification, code and public key lookups, and a cloud-store device tracker.
 */
package app.platform.bridge;

import service.error.ServiceErrorException;
import discovery.PlatformFeature;
import com.zalsalia.cymeren.port.android.feature.CloudStoreDeviceTracker;
import app.connection.Device2;

import java.security.PublicKey;

public interface DeviceServiceBridge extends PlatformFeature {
    String getIdentifier();

    void setStatus(String status);

    void notifyDeviceEvent(int eventType, Device2 device);

    int getCode(int value) throws ServiceErrorException;

    PublicKey getPublicKey(String str);

    CloudStoreDeviceTracker getDeviceTracker();
}
