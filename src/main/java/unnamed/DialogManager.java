package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Runs UI work on the main thread.
 */
public class DialogManager {

    /**
     * Bound to the main looper, so every posted runnable runs on the main thread in posting order.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** Posts the runnable to the main thread; on it already, it runs at once unless {@code post}. */
    public static void runOnUiThread(Runnable runnable, boolean post) {
        // Running inline keeps the work in step with the caller; post defers it until the caller
        // returns.
        if (!post && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /** Shows the view in a dialog on the main thread; {@code post} as in runOnUiThread. */
    public static void show(View view, boolean post) {
        runOnUiThread(() -> {
            // The dialog takes the view's context, which must be able to host a window.
            Dialog dialog = new Dialog(view.getContext());
            dialog.setContentView(view);
            dialog.show();
        }, post);
    }
}
