/*
 * Shows message as a short toast through ToastCompat when run; with a null context nothing is
 * shown.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastRunnable implements Runnable {

    public final Context context;
    public final String message;

    public ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        // Callers may pass a null context, and the run then does nothing.
        if (context != null) {
            ToastCompat.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
