package crypto.wrap;

import org.bouncycastle.crypto.CipherParameters;

/**
 * Signs messages and verifies signatures once initialised with its parameters.
 */
public interface SignatureEngine {

    /**
     * Must be called before sign or verify; verify reports a failed check as false.
     */
    void init(boolean forSigning, CipherParameters param);

    byte[] sign(byte[] message);

    boolean verify(byte[] message, byte[] signature);
}
