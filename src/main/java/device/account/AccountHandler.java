/*
 * Keeps the local Device2's account hint and friendly name in step with the fields passed to
 * setAccountFields2, and supplies the platform's authentication preference store and token store.
 * The device stores the hint in hashed form, taken from the token store, which reads the raw hint
 * back from this handler. A changed hint clears stored authorizations and refreshes the connection
 * manager. A change to either field makes the registrar re-announce services.
 */
package device.account;

import android.content.Context;

import app.auth.StringUtil;
import app.connection.Device2;
import app.endpoint.ConnectionManager;
import com.amazon.whisperlink.platform.DeviceAuthenticationStore;
import com.amazon.whisperlink.platform.EncryptionProvider;
import authorization.AuthorizationStore;
import com.zalsalia.cymeren.util.Log;
import discovery2.RegistrarService;
import platform.PlatformManager;
import service.error.ServiceErrorException;
import session.AccountInfoProvider;
import session.AuthDataStorage;
import util.MessageBuilder;

public class AccountHandler implements AccountCallback, platform.AccountProvider
{
    public final static String TAG = "AccountHandler";

    /**
     * Built with a callback that returns this handler's accountHint at the moment it is asked.
     */
    public final EncryptionProvider tokenStore;
    public final DeviceAuthenticationStore preferences;
    public final Device2 device;
    public final String defaultName;

    public String friendlyName = null;
    public String accountHint = null;

    public String cachedName;

    public AccountHandler(Context context, Device2 device) {
        this.device = device;

        preferences = new AuthDataStorage(context);
        tokenStore = new AccountInfoProvider(context, new AccountInfoProvider.AccountIdSource() {
            @Override
            public String getAccountId() {
                return getAccountHint();
            }
        });
        // Fallback friendly name derived from the device model.
        this.defaultName = app.deviceid.DeviceIdUtil.getModelInfo(device.getExtendedInfo().model);
    }

    private String getAccountHint() {
        return accountHint;
    }

    /**
     * Returns true only when the device's hint actually changed. The device holds the hashed ID,
     * so a repeat of the same raw hint compares equal and returns false.
     */
    public boolean updateAccountHint() {
        String accountHint = getAccountHint();
        if (accountHint == null) {
            // Reset value if unset
            if (device.getAccountHint() != null) {
                device.setAccountHint(null);
                return true;
            }
            return false;
        }

        // Update Identifier from latest Account Hint
        String hashedHint = tokenStore.getHashedAccountId();
        if (hashedHint.equals(device.getAccountHint())) {
            // Unchanged update
            return false;
        }

        // Changed hint, update the identifier representing the account.
        device.setAccountHint(hashedHint);
        return true;
    }

    /**
     * Because getFriendlyName falls back to defaultName, this null branch runs only when
     * defaultName is also null.
     */
    private boolean updateFriendlyName() {
        final String friendlyName = getFriendlyName();
        if (friendlyName == null) {
            // Reset value if unset
            if (device.getFriendlyName() != null) {
                device.setFriendlyName(null);
                return true;
            }
            return false;
        }

        if (friendlyName.equals(device.getFriendlyName())) {
            // Unchanged
            return false;
        }
        device.setFriendlyName(friendlyName);
        return true;
    }

    @Override
    public void setAccountFields2(AccountFields accountFields) {
        boolean accountHintChanged;
        boolean friendlyNameChanged;
        // Both fields change under the device lock; the slower follow-up work runs after the lock
        // is released.
        synchronized (device) {
            this.accountHint = accountFields.accountHint;
            accountHintChanged = updateAccountHint();
            // Logs only whether the new value is null.
            if (accountHintChanged)
                Log.f(TAG, "setAccountFields(): updated AccountHint, value=" +
                        (accountFields.accountHint == null ? "null" : "not-null"));
            // For example, fields with a hint and a null name set friendlyName to defaultName.
            friendlyName = accountFields.friendlyName == null ? defaultName : accountFields.friendlyName;
            friendlyNameChanged = updateFriendlyName();
            if (friendlyNameChanged)
                Log.f(TAG, "setAccountFields(): updated Friendly Name, value=" +
                        (accountFields.friendlyName == null ? "null" : "not-null"));
        }
        // A new hint does both blocks; the same hint with a new name only re-announces.
        if (accountHintChanged) {
            clearAuthorizations();
            ConnectionManager.getInstance().refresh();
        }
        if (accountHintChanged || friendlyNameChanged) {
            Log.b(TAG, "After refresh local device info, trigger registrar to propagate new device info");
            RegistrarService registrarService = PlatformManager.peekInstance().getRegistrar();
            // Without a registrar, the re-announce is skipped.
            if (registrarService != null) {
                registrarService.reannounceServices(false);
            }
        }
    }

    @Override
    public DeviceAuthenticationStore getPreferences() {
        return preferences;
    }

    @Override
    public EncryptionProvider getTokenStore() {
        return tokenStore;
    }

    public String getFriendlyName() {
        return (friendlyName == null) ? defaultName : friendlyName;
    }

    /**
     * Runs only when the platform offers an AuthorizationStore. When called from
     * setAccountFields2, accountHint already holds the new raw hint, and an empty or null hint
     * skips removal. Service errors are logged, not rethrown.
     */
    public void clearAuthorizations() {
        if (discovery.PlatformManager.peekInstance().hasFeature(AuthorizationStore.class)) {
            try {
                // Remove the authorizations held with other devices.
                AuthorizationStore authStore = PlatformManager.peekInstance().getFeature(AuthorizationStore.class);
                Log.f(TAG, "Removed " + authStore.countAuthorizations(1000) + " authorizations with other devices.");

                // Remove the authorization of the current account.
                if (!StringUtil.isNullOrEmpty(accountHint)) {
                    authStore.removeAuthorization(accountHint);
                }
            }
            catch (ServiceErrorException e) {
                Log.d(TAG, MessageBuilder.start("Error clearing tokens:")
                        .append(e.getMessage()).toString());
            }
        }
    }
}
