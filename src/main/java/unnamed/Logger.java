package unnamed;

import android.util.Log;

/**
 * Log helper of the report queue and its parsers.
 */
public class Logger {

    private static final String TAG = "infoc";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable throwable) {
        // The message is the throwable's class and message, or "null" when it is null.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void printException(Throwable throwable) {
        // Logged at warning level, unlike error.
        Log.w(TAG, throwable);
    }
}
