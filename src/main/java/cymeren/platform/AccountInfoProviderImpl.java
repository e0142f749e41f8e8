/*
 * Supplies account-derived values and per-call tokens, reading the account id from an injected
 * AccountSource fresh on every call. d builds a token by passing the interface and method names, a
 * timestamp and the account id's bytes to j_2.e. g recomputes that value from the same inputs and
 * compares it with the one supplied. e and f delegate to g and d. With no current account, d
 * returns null and g returns false.
 */
package cymeren.platform;

import android.content.Context;

import com.amazon.whisperlink.android.util.a_2;
import com.amazon.whisperlink.platform.c_2;
import com.amazon.whisperlink.transport.EncryptionException;
import com.amazon.whisperlink.util.j_2;

/**
 * Generates and verifies tokens using the current account id as the shared secret.
 */
public class AccountInfoProviderImpl implements c_2 {

    private static final String LOG_TAG = "AccountInfoProviderImpl";
    private final AccountSource userSource;
    private final Context context;

    public AccountInfoProviderImpl(Context context, AccountSource accSource) {
        this.context = context;
        this.userSource = accSource;
    }

    /**
     * Returns the current account id.
     */
    @Override
    public String a() {
        return (userSource.getAccountId());
    }

    @Override
    public String c() {
        // Returns whatever a_2.b makes of the current account id; unlike d and g, this method does
        // not test the id for null first.
        return a_2.b(userSource.getAccountId());
    }

    @Override
    public String d(String interfaceName, String methodName, long timeStamp) throws EncryptionException {
        String account = userSource.getAccountId();
        if (account == null) {
            return null;
        }
        return j_2.e(new String[]{interfaceName, methodName}, timeStamp, account.getBytes());
    }

    @Override
    public boolean e(String token, String interfaceName, String methodName, long timeStamp)
            throws EncryptionException {
        return g(token, interfaceName, methodName, timeStamp);
    }

    @Override
    public String f(String digest, String interfaceName, long timeStamp) throws EncryptionException {
        return d(digest, interfaceName, timeStamp);
    }

    @Override
    public boolean g(String digest, String interfaceName, String methodName, long timeStamp)
            throws EncryptionException {
        String account = userSource.getAccountId();
        if (account == null) {
            return false;
        }
        String myDigest = j_2.e(new String[]{interfaceName, methodName}, timeStamp,
                account.getBytes());
        // A null token never matches, even when a value could be recomputed.
        if (digest != null) {
            return digest.equals(myDigest);
        }
        return false;
    }

    public interface AccountSource {
        String getAccountId();
    }
}
