/*
 * Loads and shows an interaction ad through the TTAdNative SDK as one ad source in the
 * AbstractAdLoader flow. loadAfterInit requests the ad. On failure it passes control to the next
 * source and records the failure. On success it keeps the ad, records its eCPM, attaches download
 * and interaction listeners, then reports onAdLoaded. doShow later displays the kept ad, and the
 * SDK's click, show and dismiss callbacks are forwarded to the shared IAdListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

public class CsjInteractionLoader extends AbstractAdLoader {

    /**
     * Null until a load succeeds; doShow does nothing while it is null.
     */
    public TTInteractionAd interactionAd;

    public CsjInteractionLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void loadAfterInit() {
        AdSlot adSlot = buildAdSlot(false);
        TTAdNative ttAdNative = createAdNative();
        ttAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, "CSJLoader onError,sceneAdId:" + sceneAdId + ",position:" + positionId + ",code: " + code + ", message: " + message);
                loadNext();
                // The reason is recorded as code and message joined by a hyphen, so code 20001
                // with message "no fill" becomes "20001-no fill".
                loadFailStat(code + "-" + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                LogUtils.logi(AD_LOG_TAG, "CSJLoader onInteractionAdLoad  sceneAdId:" + sceneAdId + ",position:" + positionId);
                interactionAd = ad;
                // The eCPM is read from the ad's media extra info before the ad is reported as
                // loaded.
                setEcpmPrice(ad.getMediaExtraInfo());
                interactionAd.setDownloadListener(new CsjDownloadListener(CsjInteractionLoader.this));
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdClicked");
                        // adListener may be null, so each forwarding callback checks it first.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdShow sceneAdId:" + sceneAdId + ",position:" + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdDismiss");
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                });
                // onAdLoaded is sent only after the ad and its listeners are in place, so a caller
                // that shows at once still receives click, show and dismiss events.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void doShow(Activity activity) {
        // Showing needs both a loaded ad and an activity; otherwise the call is ignored.
        if (interactionAd != null && activity != null) {
            interactionAd.showInteractionAd(activity);
        }
    }

}
