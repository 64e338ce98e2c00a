/*
 * Fills a BqGameRewardDialog's two reward lines from a game response: the extra reward and the
 * amount already earned today, each followed by the product's reward unit. Results that arrive
 * after the dialog is destroyed, or that carry null data, are ignored, and so are failures.
 */
package unnamed;

import com.xmiles.sceneadsdk.adcore.ad.loader.bqgame.BqGameRewardDialog;
import com.xmiles.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.xmiles.sceneadsdk.adcore.utils.common.ProductUtils;

import java.util.Locale;

public class RewardDialogCallback implements ResultCallback<BaoQuGameResponse> {

    public final BqGameRewardDialog dialog;

    public RewardDialogCallback(BqGameRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(BaoQuGameResponse data) {
        if (dialog.isDestroy() || data == null) {
            return;
        }

        // Each text view is checked on its own, so a missing view skips only its own line.
        if (dialog.extraRewardText != null) {
            // For example, a red packet coin count of 50 gives "额外奖励50" followed by the reward
            // unit. Locale.CHINESE fixes how %d formats the number.
            String extraReward = String.format(Locale.CHINESE, "额外奖励%d%s", data.getRedPacketCoin(), ProductUtils.getRewardUnit());
            dialog.extraRewardText.setText(extraReward);
        }

        if (dialog.todayRewardText != null) {
            String awardedReward = String.format(Locale.CHINESE, "今天已获得%d%s", data.getAwardedRedPacketCoin(), ProductUtils.getRewardUnit());
            dialog.todayRewardText.setText(awardedReward);
        }

    }

    @Override
    public void onFail(String errorMsg) {

    }

}
