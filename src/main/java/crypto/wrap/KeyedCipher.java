package crypto.wrap;

import org.bouncycastle.crypto.params.c_2;
import org.bouncycastle.crypto.s_2;

public class KeyedCipher extends KeyWrapperBase {
    private final KeyedSigner keyProvider;

    public KeyedCipher (KeyedSigner provider, s_2 algo) {
        super(provider, algo);
        keyProvider = provider;
    }

    /**
     * Asks the provider given to the constructor on every call; nothing is cached here.
     */
    public c_2 getKeyParameters() {
        return keyProvider.getKey();
    }

}
