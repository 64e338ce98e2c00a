package unnamed;

import javax.crypto.SecretKey;

/**
 * An AES key and the encoded form that the encrypted packet carries ahead of its IV.
 */
public final class EncryptionKey {
    public final SecretKey secretKey;
    public final byte[] encodedKey;

    public EncryptionKey(SecretKey secretKey) {
        this.secretKey = secretKey;
        // Encoded once here. For a 128-bit AES key this is 16 bytes.
        this.encodedKey = secretKey.getEncoded();
    }
}
