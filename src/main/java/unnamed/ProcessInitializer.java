package unnamed;

/**
 * Start-up of the report queue in this process.
 */
public final class ProcessInitializer {
    private static boolean initialized;

    /**
     * Once a process: starts the session whose id every event carries.
     */
    public static synchronized void init() {
        // The method is synchronized, so two threads cannot both start a session.
        if (initialized) {
            return;
        }
        initialized = true;
        // The session id is the start time in milliseconds, as text.
        InfocClient.getInstance().sessionId = String.valueOf(System.currentTimeMillis());
    }

    /**
     * Hands InfocConfig's report mode to the client; callers hold the class lock.
     */
    public static void setup() {
        InfocClient.getInstance().reportMode = InfocConfig.reportMode;
    }
}
