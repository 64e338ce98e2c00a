/*
 * Loads and shows a rewarded video through TTAdNative and forwards its events to an IAdListener.
 * loadAfterInit requests the ad. On success it keeps the ad, sets the eCPM price and attaches a
 * download listener. It then builds two interaction listeners, one for the first play and one for
 * a replay, and reports onAdLoaded. On error it calls loadNext and records the failure. doShow
 * re-attaches both listeners and shows the ad, so it only acts after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class RewardVideoAd extends AbstractAdLoader {

    public TTRewardVideoAd rewardVideoAd;
    public TTRewardVideoAd.RewardAdInteractionListener interactionListener;
    public TTRewardVideoAd.RewardAdInteractionListener playAgainListener;

    public RewardVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void doShow(Activity activity) {
        // Does nothing when no ad has loaded yet or activity is null.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            rewardVideoAd.setRewardPlayAgainInteractionListener(playAgainListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads the field "b" declared by the ad's runtime class, calls that object's declared
        // no-argument method "bt", and casts the result to JSONObject. A null ad, a missing member
        // or a result of another type throws to the caller.
        Field field = rewardVideoAd.getClass().getDeclaredField("b");
        field.setAccessible(true);
        Object object = field.get(rewardVideoAd);

        Method bt = object.getClass().getDeclaredMethod("bt");
        return (JSONObject) bt.invoke(object);
    }

    @Override
    public void loadAfterInit() {
        TTAdNative ttAdNative = createAdNative();
        ttAdNative.loadRewardVideoAd(getAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, RewardVideoAd.this.toString() + " CSJLoader onError," +
                        "sceneAdId:" + sceneAdId + ",position:" + positionId + ",code: " + code + ", message: " +
                        message);
                // loadNext runs before the failure is recorded. The stat reason joins code and
                // message, so code 20001 with "no fill" gives "20001-no fill".
                loadNext();
                loadFailStat(code + "-" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                LogUtils.logi(AD_LOG_TAG, RewardVideoAd.this.toString() +
                        " CSJLoader onRewardVideoAdLoad,sceneAdId:" + sceneAdId + ",position:" + positionId);
                rewardVideoAd = ttRewardVideoAd;
                // The eCPM price is taken from the loaded ad's media extra info.
                setEcpmPrice(ttRewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new CsjDownloadListener(RewardVideoAd.this));
                // First-play listener: each ad event maps to the matching IAdListener call when a
                // listener is present.
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdShow,sceneAdId:" + sceneAdId + ",position:" + positionId);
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
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAd.this.toString() + " CSJLoader onAdClose");
                        // Closing fires onRewardFinish before onAdClosed, whether or not a reward
                        // was verified.
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAd.this.toString() + " CSJLoader onVideoComplete");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAd.this.toString() + " CSJLoader onVideoError sceneAdId:" + sceneAdId + ",position:" + positionId);
                        // A video error records a show-failure stat before the listener is told.
                        showFailStat("500-穿山甲激励视频：onVideoError");
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onRewardVerify");
                        // Reward success is forwarded only when rewardVerify is true; amount, name
                        // and error details are ignored.
                        if (adListener != null && rewardVerify) {
                            adListener.onStimulateSuccess();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // Replay listener: it forwards events like the first one, except that showing
                // resets the show and click flags and closing does nothing.
                playAgainListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        RewardVideoAd.this.isHasAgainVideo = true;
                        RewardVideoAd.this.mIsNotifyShowEvent = false;
                        RewardVideoAd.this.mIsClick = false;
                        // The first play's close statistic is sent with playAgain false, then
                        // playAgain is set true so that later stats for this ad count as the
                        // replay.
                        RewardVideoAd.this.mStatisticsAdBean.setPlayAgain(false);
                        RewardVideoAd.this.adCloseStatistic();
                        RewardVideoAd.this.mStatisticsAdBean.setPlayAgain(true);
                        RewardVideoAd.this.setAgainVideo(true);
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdShow,sceneAdId:" + sceneAdId + ",position:" + positionId);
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

                    // No close or reward-finish callbacks are sent when the replay closes.
                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAd.this.toString() + " CSJLoader onVideoComplete");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAd.this.toString() + " CSJLoader onVideoError sceneAdId:" + sceneAdId + ",position:" + positionId);
                        showFailStat("500-穿山甲激励视频：onVideoError");
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onRewardVerify");
                        if (adListener != null && rewardVerify) {
                            adListener.onStimulateSuccess();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // Listeners are attached right after creation as well as again in doShow.
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);
                rewardVideoAd.setRewardPlayAgainInteractionListener(playAgainListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // Cache notifications are ignored; onAdLoaded is already reported when the ad loads.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    @Override
    public boolean isVideo() {
        return true;
    }
}
