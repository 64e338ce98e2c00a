package unnamed;

/**
 * Layout version of the encrypted packet, byte 1 of its header.
 */
public final class CryptoFormat {
    /**
     * Change this whenever the packet layout changes, so byte 1 always names the layout a packet
     * uses.
     */
    public static final int version = 1;
}
