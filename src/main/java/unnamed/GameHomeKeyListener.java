package unnamed;

import com.cmcm.cmgame.activity.H5GameActivity;

/**
 * The game page's listener for home key presses; HomeKeyWatcher checks its page.
 */
public class GameHomeKeyListener implements HomeKeyWatcher.HomeKeyListener {

    /**
     * The game page this listener was made for.
     */
    public final H5GameActivity activity;

    public GameHomeKeyListener(H5GameActivity activity) {
        this.activity = activity;
    }
}
