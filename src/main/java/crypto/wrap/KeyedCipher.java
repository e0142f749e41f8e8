/*
 * Wrapper-based key wrapper whose getKeyParameters returns the key of the signer it was built
 * with, the same signer handed to the base class.
 */
package crypto.wrap;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.Wrapper;

public class KeyedCipher extends KeyWrapperBase {
    private final KeyedSigner keyProvider;

    public KeyedCipher (KeyedSigner provider, Wrapper algo) {
        super(provider, algo);
        keyProvider = provider;
    }

    public AsymmetricKeyParameter getKeyParameters() {
        return keyProvider.getKey();
    }

}
