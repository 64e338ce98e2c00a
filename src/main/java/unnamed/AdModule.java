package unnamed;

/**
 * A module of the ad SDK.
 */
public interface AdModule {
}
