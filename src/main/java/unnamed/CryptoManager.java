package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;

/**
 * The AES key of the encrypted (type 5) reports, made once a process, and the random source of
 * their IVs.
 */
public final class CryptoManager {
    public final SecureRandom random = new SecureRandom();
    public final KeyProvider keyProvider = new KeyProvider();
    /** Set when the key could not be made; ConsumeThread rethrows it for each encrypted event. */
    public GeneralSecurityException initError;

    /**
     * Runs once, through Holder. A failure leaves the key null and keeps the exception in
     * initError, so class loading itself never fails.
     */
    private CryptoManager() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            // The same SecureRandom that makes the IVs also seeds this 128-bit key.
            generator.init(128, random);
            keyProvider.key = new EncryptionKey(generator.generateKey());
        } catch (GeneralSecurityException e) {
            initError = e;
        }
    }

    /**
     * Lazy holder: the key is made the first time INSTANCE is read, and class initialisation makes
     * that happen only once.
     */
    public static final class Holder {
        public static final CryptoManager INSTANCE = new CryptoManager();
    }

    public static final class KeyProvider {
        private EncryptionKey key;

        /**
         * Returns the same key on every call, or null if making the key failed.
         */
        public EncryptionKey nextKey() {
            return key;
        }
    }
}
