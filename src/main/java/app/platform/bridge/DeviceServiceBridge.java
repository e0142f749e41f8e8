package app.platform.bridge;

import com.amazon.whisperlink.exception.WPTException;
import com.amazon.whisperlink.platform.PlatformFeature;
import com.amazon.whisperlink.port.android.feature.CloudStoreDeviceTracker;
import com.amazon.whisperlink.service.Device;

import java.security.PublicKey;

/**
 * Platform feature giving device identity, status updates, device event notification, public-key
 * lookup and the cloud device tracker.
 */
public interface DeviceServiceBridge extends PlatformFeature {
    String getIdentifier();

    void setStatus(String status);

    void notifyDeviceEvent(int eventType, Device device);

    int getCode(int value) throws WPTException;

    PublicKey getPublicKey(String str);

    CloudStoreDeviceTracker getDeviceTracker();
}
