/*
 * Click listener that forwards each click to the stored view's performClick, so that view's own
 * click handling runs.
 */
package unnamed;

import android.view.View;

public final class ViewClickForwarder implements View.OnClickListener {
    public final View view;

    public ViewClickForwarder(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        this.view.performClick();
    }
}
