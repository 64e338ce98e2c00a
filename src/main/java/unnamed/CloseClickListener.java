package unnamed;

import android.view.View;

/**
 * Closes the interstitial: its container is hidden.
 */
public class CloseClickListener implements View.OnClickListener {

    public final NativeInterAdHolder holder;

    public CloseClickListener(NativeInterAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // GONE hides the container and frees its layout space; nothing is removed or released.
        holder.container.setVisibility(View.GONE);
    }
}
