package unnamed;

/**
 * The SDK's settings handed to its modules.
 */
public class SdkConfig {
}
