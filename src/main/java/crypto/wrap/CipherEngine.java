package crypto.wrap;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.CipherParameters;

/**
 * Encrypts and decrypts blocks once initialised with its parameters.
 */
public interface CipherEngine {

    /**
     * Must be called before encrypt or decrypt; only decrypt declares InvalidCipherTextException.
     */
    void init(boolean encipher, CipherParameters params);

    byte[] decrypt(byte[] block) throws InvalidCipherTextException;

    byte[] encrypt(byte[] block);
}
