package unnamed;

/**
 * The receiver that a PooledMessage is addressed to.
 */
public interface MessageTarget {
}
