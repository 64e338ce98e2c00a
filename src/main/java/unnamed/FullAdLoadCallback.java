package unnamed;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import static com.xmiles.sceneadsdk.adcore.ad.loader.AdLoader.AD_LOG_TAG;

/**
 * Hears the mediation full-screen video load: loaded goes to the listener, a failure to the next
 * loader.
 */
public final class FullAdLoadCallback implements TTFullVideoAdLoadCallback {

    public final FullAdLoader loader;

    public FullAdLoadCallback(FullAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFullVideoAdLoad() {
        // The ad counts as loaded here; being cached only logs.
        LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader onFullVideoAdLoad");
        if (loader.adListener != null) {
            loader.adListener.onAdLoaded();
        }
    }

    @Override
    public void onFullVideoCached() {
        LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader onFullVideoCached");
    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {
        // Joins the mediation error and the network's own as "code-message, thirdCode :
        // thirdMessage".
        String msg = adError.code + "-" + adError.message + ", " + adError.thirdSdkErrorCode + " : " + adError.thirdSdkErrorMessage;
        LogUtils.loge(AD_LOG_TAG, "CsjMediationLoader onFullVideoLoadFail " + msg);
        // The failure is recorded before the next loader is tried.
        loader.loadFailStat(msg);
        loader.loadNext();
    }
}
