/*
 * Loads and shows a splash ad through the mediation TTSplashAd API. loadAfterInit needs an
 * Activity; without one it moves to the next source, records the failure and shows a toast in
 * debug mode. Otherwise it creates the TTSplashAd for positionId, attaches a listener that
 * forwards click, show, dismiss and skip to adListener, and starts the load. doShow renders into
 * the banner container from params. A timeout or a load failure records the failure and calls
 * loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

/**
 * <p>穿山甲M聚合 开屏 加载器</p>
 */
public class CsjSplashAdLoader extends CsjMediationLoader {


    public CsjSplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Null until loadAfterInit runs with an Activity; released in destroy.
     */
    public TTSplashAd ttSplashAd;

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is destroyed if one was created.
        super.destroy();
        if (ttSplashAd != null) {
            ttSplashAd.destroy();
        }
    }

    @Override
    public void doShow(Activity activity) {
        // With no container the show is recorded as a failure and abandoned rather than attempted.
        if (params == null || params.getBannerContainer() == null) {
            String msg = "CSJ 聚合开屏广告 展示需要设置一个广告容器";
            loadFailStat(msg);
            LogUtils.loge(AD_LOG_TAG, "params.getBannerContainer() could not be null");
            return;
        }
        // Nothing is shown if loadAfterInit never created the ad.
        if (ttSplashAd != null) {
            ttSplashAd.showAd(params.getBannerContainer());
        }
    }

    @Override
    public void loadAfterInit() {
        if (activity == null) {
            String msg = "广告位 " + sceneAdId + " CSJ M聚合 开屏 不支持使用非Activity类型的context！";
            LogUtils.logi(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);

            if (SceneAdSdk.getParams().isDebug()) {
                Toast.makeText(context, "广告位 " + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Requests a 1080 by 1920 image size with deep links enabled.
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setImageAdSize(1080, 1920)
                .build();
        // Created and given its listener before loadAd, so the show callback can read the network
        // ids from it.
        ttSplashAd = new TTSplashAd(activity, positionId);
        ttSplashAd.setTTAdSplashListener(new TTSplashAdListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader1 onAdClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdDismiss() {
                LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader1 onAdClosed");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader1 onAdShow");
                // Records the platform id and rit id reported by the ad at the moment it is shown.
                setAdNetworkInfo(ttSplashAd.getAdNetworkPlatformId(), ttSplashAd.getAdNetworkRitId());
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdSkip() {
                // 点击跳过的话也视为成功关闭广告
                LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader1 onAdClosed");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
        // Both failure callbacks record the failure before moving on, while success only notifies;
        // showing still waits for doShow.
        ttSplashAd.loadAd(adSlot, new TTSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                LogUtils.loge(AD_LOG_TAG, "CsjMediationLoader1 onAdFail onAdLoadTimeout");
                loadFailStat("onAdLoadTimeout");
                loadNext();
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                // Combines both error layers, e.g. code 20005, message "fail", third-party 0 and
                // "none" give "20005-fail, 0 : none".
                String msg = adError.code + "-" + adError.message + ", " + adError.thirdSdkErrorCode + " : " + adError.thirdSdkErrorMessage;
                LogUtils.loge(AD_LOG_TAG, "CsjMediationLoader1 onAdFail " + msg);
                loadFailStat(msg);

                loadNext();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader1 onAdLoaded ");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, 3000);
    }
}
