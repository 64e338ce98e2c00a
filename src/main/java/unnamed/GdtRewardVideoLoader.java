/*
 * Loads a reward video through ExpressRewardVideoAD and bridges its callbacks to the IAdListener.
 * loadAfterInit builds the listener and creates the ad with server-side verification options for
 * user id and extra data. It stores the ad in rewardVideoAd and then calls loadAD. The SDK's
 * onAdLoaded records the eCPM price once and sets loadSucceed, but adListener.onAdLoaded is only
 * fired from onVideoCached. The shown flag and the SDK's hasShown together keep the ad from being
 * shown twice, and onError records the failure and falls through to the next source.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.adcore.global.AdSourceType;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * <pre>
 *      广点通激励视频加载器
 *      用于加载激励视频
 * </pre>
 */
public class GdtRewardVideoLoader extends RewardAdWorkerBase {

    public ExpressRewardVideoAD rewardVideoAd;
    /**
     * Lets only the first onAdLoaded set the price and loadSucceed; later calls return early.
     */
    public boolean ecpmReported = false;
    /**
     * Set by doShow just before showAD, so isShow reports true even before the SDK confirms a
     * display.
     */
    public boolean shown = false; // 标记是否展示过了

    public GdtRewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public boolean isShow() {
        // True if either the local flag or the SDK says the ad was shown; false while no ad
        // exists.
        if (shown) {
            return true;
        }

        return rewardVideoAd != null && rewardVideoAd.hasShown();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }

    @Override
    public void doShow(Activity activity) {
        // The local flag catches a repeat call from this loader, and hasShown catches a display
        // the SDK already recorded.
        if (shown) {
            LogUtils.logw(null, "广点通激励视频2.0已经展示过了，无法重复展示");
            return;
        }
        if (rewardVideoAd != null) {
            if (rewardVideoAd.hasShown()) {
                LogUtils.logw(null, "广点通激励视频2.0已经展示过了，无法重复展示！！");
                return;
            }

            // Set before showAD so that a second doShow made during display is refused.
            shown = true;
            rewardVideoAd.showAD(activity);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Walks a fixed reflective chain: field a on the ad's grandparent class, field u on that
     * value's superclass, field e on the next value's superclass, then method E on its grandparent
     * class, cast to JSONObject. Any missing member, null step or null ad throws to the caller.
     */
    @Override
    public Object getAdvertisersInformation() throws Throwable {
        Field rewardVideoAD1 = rewardVideoAd.getClass().getSuperclass().getSuperclass().getDeclaredField("a");
        rewardVideoAD1.setAccessible(true);

        Object mRewardVideoAD1 = rewardVideoAD1.get(rewardVideoAd);
        // Logs the class name of the first hop at error level.
        Log.e("ADINFO", "mRewardVideoAD1 " + mRewardVideoAD1.getClass().getName());

        Field mRewardVideoAD = mRewardVideoAD1.getClass().getSuperclass().getDeclaredField("u");
        mRewardVideoAD.setAccessible(true);

        Object mRw = mRewardVideoAD.get(mRewardVideoAD1);

        Field mAdServerBridge = mRw.getClass().getSuperclass().getDeclaredField("e");
        mAdServerBridge.setAccessible(true);
        Object mAdServerBridge1 = mAdServerBridge.get(mRw);

        Method method = mAdServerBridge1.getClass().getSuperclass().getSuperclass().getDeclaredMethod("E");
        return (JSONObject) method.invoke(mAdServerBridge1);
    }

    @Override
    public void loadAfterInit() {
        ExpressRewardVideoAdListener videoAdListener = new ExpressRewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoLoader.class.getSimpleName() + " 广点通激励视频2.0：onADLoad,sceneAdId:" + sceneAdId + ",position:" + positionId);
                if (ecpmReported) {
                    // 如果已经上报过了就不用在此上报
                    return;
                }
                ecpmReported = true;
                try {
                    // When property is 5 the exact eCPM is used and divided by 100, e.g. 1234
                    // becomes 12.34, with -1 skipped; otherwise the value from getECPMLevel is
                    // converted with Double.valueOf.
                    if (GdtRewardVideoLoader.this.property == 5) {
                        int eCPM = rewardVideoAd.getECPM();
                        if (eCPM != -1) {
                            // The double cast avoids integer division, which would turn 1234 into
                            // 12 instead of 12.34.
                            setCurADSourceEcpmPrice((double) eCPM / 100);
                        }
                    } else {
                        setCurADSourceEcpmPrice(Double.valueOf(rewardVideoAd.getECPMLevel()));
                    }
                } catch (Exception e) {
                    // 获取不到ecpm只能不上报
                }
                // Set even when reading the price failed, since the exception is swallowed above.
                loadSucceed = true;
            }

            @Override
            public void onVideoCached() {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoLoader.class.getSimpleName() + " 广点通激励视频2.0：onVideoCached");
                if (adListener != null) {
                    // The only place the load is reported upward, so callers hear of it once the
                    // video is cached.
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onShow() {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoLoader.class.getSimpleName() + " 广点通激励视频2.0：onADShow,sceneAdId:" + sceneAdId + ",position:" + positionId);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onExpose() {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoLoader.class.getSimpleName() + " 广点通激励视频2.0：onADExpose,sceneAdId:" + sceneAdId + ",position:" + positionId);
            }

            @Override
            public void onClick() {
                LogUtils.logd(AD_LOG_TAG, "广点通激励视频2.0：onADClick");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoLoader.class.getSimpleName() + " 广点通激励视频2.0：onVideoComplete");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onClose() {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoLoader.class.getSimpleName() + " 广点通激励视频2.0：onADClose");
                if (adListener != null) {
                    // Reward finish always precedes close, as in the other video loaders.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoLoader.class.getSimpleName() + " 广点通激励视频2.0：sceneAdId: " + sceneAdId + ", position: " + positionId + " onError："
                        + ((adError != null) ? adError.getErrorMsg() : ""));
                // A null error skips the stat but still moves on to the next source.
                if (adError != null) {
                    loadFailStat(adError.getErrorCode() + "-" + adError.getErrorMsg());
                }
                loadNext();
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The reward map is only logged, one line per entry such as "param map item : key
                // , value"; an empty map logs nothing after the prefix.
                StringBuilder text = new StringBuilder();
                if (map.size() > 0) {
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        String item = String.format("param map item : %s , %s\n", entry.getKey(), entry.getValue());
                        text.append(item);

                    }
                }
                LogUtils.logd(AD_LOG_TAG, GdtRewardVideoLoader.class.getSimpleName() + " 广点通激励视频2.0：onReward " + text.toString());
            }
        };

        // Built with the application context from the base class, not the Activity.
        ExpressRewardVideoAD mRewardVideoAD = new ExpressRewardVideoAD(application, positionId, videoAdListener);
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder().setUserId(makeRewardCallbackUserid()).setCustomData(makeRewardCallbackExtraData()).build();
        mRewardVideoAD.setServerSideVerificationOptions(options);
        // Stored before loadAD so that the load callbacks that read rewardVideoAd, such as
        // getECPM, find it.
        this.rewardVideoAd = mRewardVideoAD;
        mRewardVideoAD.loadAD();
    }
}
