/*
 * Loads one interaction-style template ad from the ad SDK, renders it, and shows it as a popup on
 * request. loadAfterInit picks a template size from the ad style read in the constructor, then
 * requests a single ad. The load callback stores the ad in expressAd, sets its price, attaches
 * download and interaction listeners, and starts rendering. onAdLoaded fires only after rendering
 * succeeds. A load or render failure hands off to loadNext. doShow and destroy work on that same
 * stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class CsjExpressAdLoader extends AbstractAdLoader {
    /**
     * Holds the one ad from the latest successful load. It is null before loading and after
     * destroy, and doShow does nothing while it is null.
     */
    public TTNativeExpressAd expressAd;
    public int adStyle;

    public CsjExpressAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        // The style is read once here. loadAfterInit uses it to choose the template height.
        adStyle = positionConfigItem.getAdStyle();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Nulling after destroy keeps doShow and a second destroy from touching a released ad.
            expressAd = null;
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (expressAd != null && activity != null) {
            expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {

        // Reads a private field named "c" from the ad and invokes that object's no-argument method
        // "bt" by reflection. A missing member, a null expressAd or a result that is not a
        // JSONObject throws to the caller.
        Field c = expressAd.getClass().getDeclaredField("c");
        c.setAccessible(true);
        Object object = c.get(expressAd);
        Method bt = object.getClass().getDeclaredMethod("bt");
        return (JSONObject) bt.invoke(object);
    }

    @Override
    public void loadAfterInit() {
        int templateHeight = 0;
        // Maps the style to a template height in dp at a fixed width of 350. Style 52 gives
        // 350x350, 53 gives 350x525 and 54 gives 350x232; any other style leaves the height at 0.
        switch (adStyle) {
            case 52:
                templateHeight = 350;
                break;
            case 53:
                templateHeight = 525;
                break;
            case 54:
                templateHeight = 232;
                break;
        }
        // Asks for exactly one ad, so the load callback only needs the first list entry.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, templateHeight)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        TTAdNative adNative = createAdNative();
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, "CSJLoader onError i : " + code + ", s: " + message);
                // The failure reason is the code and message joined by a dash, so code 5 with
                // message "x" becomes "5-x". The next source is then tried.
                loadFailStat(code + "-" + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result moves on to the next source without recording a failure
                // stat.
                if (list == null || list.size() == 0) {
                    loadNext();
                    return;
                }
                expressAd = list.get(0);
                // The price is taken from the ad's media extra info before any listener is
                // attached.
                setEcpmPrice(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new CsjDownloadListener(CsjExpressAdLoader.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdClicked");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdShow");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        if (adListener != null) {
                            // Loaded is reported only after rendering succeeds, not when the ad
                            // data arrives, so listeners never see onAdLoaded for an ad that
                            // failed to render.
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        LogUtils.loge(AD_LOG_TAG, "CSJLoader onError 模板draw 渲染出错 ： " + s);
                        // A render failure falls through to the next source, as a load error does,
                        // without notifying adListener.
                        loadNext();
                    }

                    @Override
                    public void onAdDismiss() {
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdDismiss");
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }

                    }
                });
                // Rendering runs asynchronously, and its outcome arrives in onRenderSuccess or
                // onRenderFail above.
                expressAd.render();
            }
        });
    }
}
