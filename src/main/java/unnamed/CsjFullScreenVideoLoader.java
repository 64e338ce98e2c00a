/*
 * Loads a full-screen video ad through TTAdNative and relays its events to the IAdListener.
 * loadAfterInit builds an AdSlot for positionId and requests a load. On success the ad is stored
 * in fullScreenVideoAd, download and interaction listeners are attached, and only then is
 * onAdLoaded reported. doShow plays the stored ad, so it does nothing until a load has succeeded.
 * On a load error the loader moves on to the next source with loadNext and records the failure
 * text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.adcore.global.AdSourceType;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * <p>穿山甲全屏视频加载器</p>
 */
public class CsjFullScreenVideoLoader extends CsjAdLoaderBase {

    public CsjFullScreenVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Null until onFullScreenVideoAdLoad assigns it; doShow and getAdvertisersInformation both
     * depend on it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    @Override
    public void doShow(Activity activity) {
        // Silently skips showing when no ad has loaded yet or no Activity was given.
        if (fullScreenVideoAd == null || activity == null) {
            return;
        }
        fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // 通过反射获取广告主信息
        Field adLoadInfoField = fullScreenVideoAd.getClass().getDeclaredField("b");
        // Lets the reflective read succeed even when the field is not public.
        adLoadInfoField.setAccessible(true);
        Object adLoadInfo = adLoadInfoField.get(fullScreenVideoAd);

        Method method = adLoadInfo.getClass().getDeclaredMethod("bt");
        return (JSONObject) method.invoke(adLoadInfo);
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void loadAfterInit() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        createAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, toString() + " CSJLoader onFullScreenVideoAdLoad sceneAdId:"+sceneAdId+",position:" + positionId);
                // Stored before the listeners are attached so that doShow can use it as soon as
                // onAdLoaded fires.
                fullScreenVideoAd = ad;

                handleMediaExtraInfo(ad.getMediaExtraInfo());

                // The download listener gets this loader so download events can be tied back to
                // it.
                fullScreenVideoAd.setDownloadListener(new CsjAppDownloadListener(CsjFullScreenVideoLoader.this));

                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdShow sceneAdId:"+sceneAdId+",position:" + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdVideoBarClick");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdClose");
                        if (adListener != null) {
                            // Reward finish is reported before close on every close, whether or
                            // not the video was watched to the end.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onVideoComplete");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onSkippedVideo");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                });
                // Fired last, after both listeners are in place, so a listener that shows the ad
                // at once still receives the interaction callbacks.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + " CSJLoader onFullScreenVideoCached");
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, toString() + " CSJLoader onError,sceneAdId:" + sceneAdId + ",position:" + positionId + ",code: " + code + ", message: " + message);
                // The failure text joins code and message with a dash, e.g. code 40001 and message
                // "no ad" give "40001-no ad".
                loadNext();
                loadFailStat(code + "-" + message);
            }
        });
    }
}
