package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Calls a callback when there is one, and starts activities from a non-activity context.
 */
public class CallbackUtils {

    public static <T> void onSuccess(ResultCallback<T> callback, T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static void onFailure(ResultCallback<?> callback, String errorMsg) {
        if (callback != null) {
            callback.onFail(errorMsg);
        }
    }

    public static void startActivityCompat(Context context, Intent intent) {
        // Needed to start an activity from a non-activity context. The flag is added to the
        // caller's own intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // A failed start is only printed; the caller is not told.
            e.printStackTrace();
        }
    }
}
