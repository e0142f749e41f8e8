/*
 * Supplies account-based token operations in which the account id from an AccountIdSource is the
 * HMAC key. The tokens are built from a device token, a partner token and a counter. computeToken
 * and verifyToken do the work, and generateToken and checkToken delegate to them.
 * getHashedAccountId passes the id through DeviceUtil.shortenSid. The id is read again on each
 * call, so a change in the source takes effect on the next token.
 */
package session;

import android.content.Context;

import app.auth.EncryptionUtil;
import app.device.DeviceUtil;
import app.transport.BridgeTransportException;
import com.amazon.whisperlink.platform.EncryptionProvider;

public class AccountInfoProvider implements EncryptionProvider {
    public static final String TAG = "AccountInfoProviderImpl";
    public final Context context;
    public final AccountIdSource accountIdSource;

    public AccountInfoProvider(Context context, AccountIdSource accountIdSource) {
        this.context = context;
        this.accountIdSource = accountIdSource;
    }

    @Override
    public String getAccountId() {
        return accountIdSource.getAccountId();
    }

    @Override
    public String getHashedAccountId() {
        return DeviceUtil.shortenSid(accountIdSource.getAccountId());
    }

    @Override
    public String computeToken(String devToken, String partnerToken, long token) throws BridgeTransportException {
        String accountId = accountIdSource.getAccountId();
        // Without an account id there is no key and therefore no token, so null is returned
        // instead of an exception.
        if (accountId == null) {
            return null;
        }
        // getBytes uses the platform default charset, so the key bytes for non-ASCII ids depend on
        // that charset.
        byte[] decodedSecret = accountId.getBytes();
        return EncryptionUtil.hmacBase64WithCounter(new String[]{devToken, partnerToken}, token, decodedSecret);
    }

    @Override
    public boolean checkToken(String remoteToken, String devToken, String partnerToken, long token) throws BridgeTransportException {
        return verifyToken(remoteToken, devToken, partnerToken, token);
    }

    @Override
    public String generateToken(String devToken, String partnerToken, long token) throws BridgeTransportException {
        return computeToken(devToken, partnerToken, token);
    }

    @Override
    public boolean verifyToken(String remoteToken, String devToken, String partnerToken, long token) throws BridgeTransportException {
        String accountId = accountIdSource.getAccountId();
        if (accountId == null) {
            return false;
        }
        byte[] decodedSecret = accountId.getBytes();
        // These are the same inputs and key as computeToken, so a remote token matches only if it
        // was made with the same account id, tokens and counter.
        String computedToken = EncryptionUtil.hmacBase64WithCounter(new String[]{devToken, partnerToken}, token, decodedSecret);
        // A null remote token fails verification instead of throwing.
        if (remoteToken != null) {
            return remoteToken.equals(computedToken);
        }
        return false;
    }

    /**
     * Lets callers supply the account id lazily. A null result disables both token creation and
     * verification.
     */
    public interface AccountIdSource {
        String getAccountId();
    }
}
