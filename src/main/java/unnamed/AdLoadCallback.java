package unnamed;

import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

import static com.xmiles.sceneadsdk.adcore.ad.loader.AdLoader.AD_LOG_TAG;

/**
 * Takes the loaded mediation native ads into the holder; a failed load goes to the next loader.
 */
public final class AdLoadCallback implements TTNativeAdLoadCallback {

    public final AdHolder adHolder;

    public AdLoadCallback(AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onAdLoaded(List<TTNativeAd> ads) {
        LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader6 onAdLoaded " + ads.size());
        // The whole list is kept, but only the first ad is wrapped and shown.
        adHolder.nativeAds = ads;
        adHolder.nativeAd = ads.get(0);
        adHolder.nativeAdData = new CsjMediationNativeAd(adHolder.nativeAd, adHolder.adListener);
        // An express ad's view goes into the banner container once it has rendered.
        adHolder.nativeAd.setTTNativeAdListener(new TTNativeExpressAdListener() {
            @Override
            public void onRenderSuccess(float width, float height) {
                adHolder.params.getBannerContainer().addView(adHolder.nativeAd.getExpressView());
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.loge(AD_LOG_TAG, "CsjMediationLoader6 onRenderFail " + code + "-" + msg);
                // Recorded as "code-msg"; for example, code 1 and message x give "1-x".
                adHolder.showFailStat(code + "-" + msg);
            }

            @Override
            public void onAdClick() {
                // Without an app listener, clicks and shows are only dropped.
                if (adHolder.adListener != null) {
                    adHolder.adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (adHolder.adListener != null) {
                    adHolder.adListener.onAdShowed();
                }
            }
        });
        if (adHolder.adListener != null) {
            adHolder.adListener.onAdLoaded();
        }
    }

    @Override
    public void onAdLoadedFail(AdError adError) {
        // For example, code 3, message "no ad", vendor code 20001 and vendor message "fill" give
        // "3-no ad, 20001 : fill".
        String msg = adError.code + "-" + adError.message + ", " + adError.thirdSdkErrorCode + " : " + adError.thirdSdkErrorMessage;
        LogUtils.loge(AD_LOG_TAG, "CsjMediationLoader6 onAdFail " + msg);
        // The failure is recorded before the next loader starts.
        adHolder.loadFailStat(msg);
        adHolder.loadNext();
    }
}
