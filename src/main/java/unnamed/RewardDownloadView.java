package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.xmiles.sceneadsdk.adcore.ad.reward_download.view.CustomDialog;
import com.xmiles.sceneadsdk.adcore.core.AdWorker;

/**
 * The reward download screen's dialogs and the ad worker behind them; DialogCleanupTask closes them.
 */
public class RewardDownloadView {
    /**
     * All three fields start null until the screen sets them.
     */
    public CustomDialog customDialog;
    public RewardDialog rewardDialog;
    public AdWorker adWorker;

    /**
     * The dialog that shows the reward.
     */
    public static class RewardDialog extends Dialog {
        /**
         * A dialog needs an activity context to be shown as a window.
         */
        public RewardDialog(Context context) {
            super(context);
        }
    }
}
