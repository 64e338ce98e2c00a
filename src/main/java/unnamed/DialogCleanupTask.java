/*
 * Runnable that tears down a RewardDownloadView. It dismisses the custom dialog and the reward
 * dialog, clearing each reference so a later run skips them, and then destroys the view's
 * AdWorker.
 */
package unnamed;

import com.xmiles.sceneadsdk.adcore.ad.reward_download.view.CustomDialog;
import com.xmiles.sceneadsdk.adcore.core.AdWorker;

public final class DialogCleanupTask implements Runnable {
    public final RewardDownloadView owner;

    public DialogCleanupTask(RewardDownloadView rewardDownloadView) {
        this.owner = rewardDownloadView;
    }

    @Override
    public final void run() {
        RewardDownloadView view = this.owner;
        CustomDialog customDialog = view.customDialog;
        // Each step checks for null, so the task works when only some of these objects exist.
        if (customDialog != null) {
            customDialog.dismiss();
            view.customDialog = null;
        }

        RewardDownloadView.RewardDialog rewardDialog = view.rewardDialog;
        if (rewardDialog != null) {
            rewardDialog.dismiss();
            view.rewardDialog = null;
        }

        AdWorker adWorker = view.adWorker;
        if (adWorker != null) {
            adWorker.destroy();
        }
    }
}
