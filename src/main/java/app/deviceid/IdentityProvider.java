/*
 * Contract for supplying a device authentication store and an encryption provider, and for
 * checking a device ID string.
 */
package app.deviceid;

import com.amazon.whisperlink.platform.DeviceAuthenticationStore;
import com.amazon.whisperlink.platform.EncryptionProvider;

public interface IdentityProvider {
    public DeviceAuthenticationStore getIdentity();

    public EncryptionProvider getCertificate();

    public boolean verify(String deviceId);
}
