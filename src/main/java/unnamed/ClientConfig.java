package unnamed;

/**
 * Settings handed to a {@link ClientManager}; the shared one is made without any.
 */
public class ClientConfig {
}
