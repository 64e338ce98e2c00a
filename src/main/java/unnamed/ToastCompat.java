package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class ToastCompat {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // This only builds the toast, so the caller must call show().
        return Toast.makeText(context, text, duration);
    }
}
