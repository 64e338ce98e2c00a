package unnamed;

/**
 * The game centre's settings that the host app gives at start-up.
 */
public class GameSdkContext {

    public static final GameSdkContext INSTANCE = new GameSdkContext();

    /** The host app's id at the game centre. */
    public volatile String appId;

    /**
     * Null until the host app sets it; volatile lets any thread read the latest value.
     */
    public String getAppId() {
        return appId;
    }
}
