package unnamed;

import android.content.Context;

/**
 * The application context and server address that the SDK's parts share; set at start-up.
 */
public class AppContextHolder {

    /**
     * Null until start-up sets it; ActivityStarter checks for null before use.
     */
    public static Context appContext;

    /** Base address of the game centre's server, read by {@link ApiUrls}. */
    public static String baseUrl;
}
