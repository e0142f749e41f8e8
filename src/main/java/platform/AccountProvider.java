/*
 * Platform feature with two getters: the store of device authentication records, and the
 * encryption provider that serves as the account token store.
 */
package platform;

import com.amazon.whisperlink.platform.DeviceAuthenticationStore;
import com.amazon.whisperlink.platform.EncryptionProvider;

import discovery.PlatformFeature;

/**
 * Platform feature giving the device authentication records and the account token store.
 */
public interface AccountProvider extends PlatformFeature {
    DeviceAuthenticationStore getPreferences();

    EncryptionProvider getTokenStore();
}
