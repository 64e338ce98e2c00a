/*
 * Loads a full-screen video ad through TTAdNative and shows it later in a given Activity.
 * loadAfterInit starts the request. On error it hands off to the next source with loadNext and
 * records the failure. On success it stores the ad, sets its price, attaches a download listener,
 * and builds an interaction listener that forwards show, click, close, completion and skip events
 * to adListener before reporting the load. doShow depends on that success path having run, since
 * videoAd and interactionListener are only assigned there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class CsjFullScreenVideoLoader2 extends AbstractAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad runs, so showing or reading advertiser data before a
     * successful load finds nothing.
     */
    public TTFullScreenVideoAd videoAd;

    /**
     * Created in the load callback together with videoAd, and attached again in doShow.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public CsjFullScreenVideoLoader2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // Before a load succeeds, or with a null activity, this quietly does nothing and raises no
        // listener callback.
        if (videoAd!=null&&activity!=null){
            videoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            videoAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads the advertiser data from the SDK's internal object via reflection
        Field declaredField = videoAd.getClass().getDeclaredField("b");
        // getDeclaredField also returns non-public fields, and this call lets them be read.
        declaredField.setAccessible(true);
        Object adInfo = declaredField.get(videoAd);
        Method method = adInfo.getClass().getDeclaredMethod("bt");
        // A result that is not a JSONObject fails here with ClassCastException.
        return (JSONObject) method.invoke(adInfo);
    }

    @Override
    public void loadAfterInit() {
        createAdNative().loadFullScreenVideoAd(getAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // Inside the anonymous listener, this.toString() names the listener object, not
                // the loader.
                LogUtils.loge(AD_LOG_TAG,this.toString()
                        + " CSJLoader onError," +
                        "sceneAdId:" + sceneAdId +
                        ",position:" + positionId +
                        ",code: " + code +
                        ", message: " + message
                );
                loadNext();
                // The failure reason joins code and message with a dash; code 20001 with message
                // timeout becomes 20001-timeout.
                loadFailStat(code + "-" + message);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

                LogUtils.logi(AD_LOG_TAG,this.toString()
                        + " CSJLoader onFullScreenVideoAdLoad sceneAdId:" + sceneAdId + ",position:" + positionId);

                videoAd = ttFullScreenVideoAd;

                // The price is set from the ad's media extra info before onAdLoaded fires.
                setEcpmPrice(videoAd.getMediaExtraInfo());

                videoAd.setDownloadListener(new CsjDownloadListener(CsjFullScreenVideoLoader2.this));

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG,
                                "CSJLoader onAdShow sceneAdId:" + sceneAdId+ ",position:" + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG,"CSJLoader onAdVideoBarClick");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG,"CSJLoader onAdClose");

                        if (adListener != null) {
                            // Each close reports reward finish first and then close, whether the
                            // video completed or was skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG,"CSJLoader onVideoComplete");

                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG,"CSJLoader onSkippedVideo");

                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }

                    }


                };
                // Attached at load time and again in doShow, so events go to this listener in both
                // cases.
                videoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if (adListener != null) {
                    // Fired only after videoAd and interactionListener are set, so a listener can
                    // call show straight away.
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching is only logged; adListener is not told.
                LogUtils.logi(AD_LOG_TAG,this.toString()+" CSJLoader onFullScreenVideoCached");
            }
        });
    }
}
