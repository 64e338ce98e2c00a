/*
 * Passes the express interaction ad's events to ExpressInteractionAd.report and, once rendering
 * succeeds, shows the ad over the owner's activity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final ExpressInteractionAd owner;

    public ExpressAdListener(ExpressInteractionAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow(View view, int type) {
        // Show, click and render failure are reported as codes 1, 2 and 40.
        ExpressInteractionAd.report(owner, (byte)1);
    }

    @Override
    public void onAdClicked(View view, int type) {
        ExpressInteractionAd.report(owner, (byte)2);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        ExpressInteractionAd.report(owner, (byte)40);
        ImageLoader.log("gamesdk_gload_AD", "express onRenderFail:" + code + ":" + message);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        ExpressInteractionAd ad = this.owner;
        ImageLoader.log("gamesdk_gload_AD", "bindAd");
        // Showing is skipped while the Dialog held in activity.c0 is on screen, and nothing here
        // shows the ad later.
        if (ad.expressAd != null) {
            try {
                Dialog quitDialog = ad.activity.c0;
                if (quitDialog != null && quitDialog.isShowing()) {
                    ImageLoader.log("gamesdk_gload_AD", "isQuitDialogIsShowing");
                } else {
                    ImageLoader.log("gamesdk_gload_AD", "showGameLooading_EIAD");
                    ad.expressAd.showInteractionExpressAd(ad.activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
