package unnamed;

/**
 * Where a listener's settings come from.
 */
public interface ConfigSource {
}
