/*
 * Loads a native ad through the mediation SDK's unified native ad and shows it inside the banner
 * container supplied in the worker params. loadAfterInit first checks that the container exists,
 * then creates unifiedAd and queues an AdLoadTask that receives this holder. doShow shows nativeAd
 * in one of two ways: it calls render() on express ads, or it builds a view through an
 * INativeAdRender and attaches it under a TTNativeAdView. Video ads, those with image mode 5 or
 * 15, also get a TTMediaView added to the render's banner container. destroy releases every ad in
 * nativeAds and drops both ad references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.xmiles.sceneadsdk.adcore.ad.view.style.NativeAdLayFactory;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

public class AdHolder extends CsjMediationLoader {

    /**
     * doShow shows this ad and isVideoAd inspects it; it is null after destroy, so isVideoAd then
     * returns false.
     */
    public TTNativeAd nativeAd;
    public TTUnifiedNativeAd unifiedAd;
    /**
     * destroy releases each ad in this list one by one, then empties the list and drops the
     * reference.
     */
    public List<TTNativeAd> nativeAds;
    public final int renderMode;

    public AdHolder(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {

        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        // Fixed at construction, for example isUseModule() returning false gives renderMode 2.
        renderMode = positionConfigItem.isUseModule() ? 1 : 2;
    }

    @Override
    public void loadAfterInit() {
        // Loading needs a banner container. Without one, no request is made, the failure is
        // recorded and the next loader is tried.
        if (params == null || params.getBannerContainer() == null) {
            LogUtils.loge(AD_LOG_TAG, "CsjMediationLoader6 banner container could not be null");
            loadFailStat("banner container could not be null");
            loadNext();
            return;
        }

        // unifiedAd is created with positionId before the AdLoadTask, which receives this holder,
        // is handed to loadWhenConfigReady.
        unifiedAd = new TTUnifiedNativeAd(context, positionId);
        loadWhenConfigReady(new AdLoadTask(this));
    }

    @Override
    public boolean isVideo() {
        return isVideoAd();
    }

    @Override
    public void destroy() {
        // The base class is torn down first. Then each ad in nativeAds gets destroy() before the
        // list is emptied and both references are cleared.
        super.destroy();
        if (nativeAds != null && nativeAds.size() > 0) {
            for (TTNativeAd ad : nativeAds) {
                ad.destroy();
            }
        }
        if (nativeAds != null) {
            nativeAds.clear();
        }
        nativeAds = null;
        nativeAd = null;

    }

    @Override
    public void doShow(Activity activity) {
        // Express ads are drawn by the SDK through render(), so this branch builds no view and
        // does not touch the banner container.
        if (nativeAd != null && nativeAd.isExpressAd()) {
            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader6 doShow isExpressAd");

            nativeAd.render();

        } else {
            // This branch needs nativeAd to be set, because the log line reads its image mode.
            LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader6 doShow renderNativeView adMode : "
                    + nativeAd.getAdImageMode());
            boolean isVideo = isVideoAd();
            if (params != null && params.getBannerContainer() != null) {
                ViewGroup bannerContainer = params.getBannerContainer();

                INativeAdRender render = null;
                // A render from the caller's custom style factory wins. The built-in
                // NativeAdLayFactory is used only when no factory is configured or the factory
                // returns null, and its last argument is true for non-video ads.
                if (params.getCusStyleRenderFactory() != null) {
                    render = params.getCusStyleRenderFactory().getNativeAdRender(adStyle,
                            application, bannerContainer, nativeAdData);
                }
                if (render == null) {
                    render = NativeAdLayFactory.getNativeAdRender(adStyle,
                            application,
                            bannerContainer,
                            nativeAdData,
                            !isVideo);
                }

                render.setEnableDownloadGuide(enableNativeDownloadGuide());
                render.setWrapHeight(isWrapHeight());

                render.setDisplayMarquee(params.isDisPlayMarquee());
                // The media view is added before the container is wrapped and attached.
                // setNativeDate runs last, once the view tree is inside the banner container.
                if (isVideo) {
                    bindMediaView(render);
                }
                ViewGroup adContainer = render.getAdContainer();
                TTNativeAdView bannerAdView = new TTNativeAdView(context);
                bannerAdView.addView(adContainer);
                bannerContainer.addView(bannerAdView);
                render.setNativeDate(nativeAdData);

            }
        }
    }

    /**
     * Adds a full-width, wrap-height TTMediaView with id 0 to the container from
     * getBannerContainer(), not the one from getAdContainer() used in doShow.
     */
    private void bindMediaView(INativeAdRender render) {
        ViewGroup adContainer = render.getBannerContainer();
        View closeBtn = render.getCloseBtn();
        if (adContainer != null) {
            TTMediaView mediaView = new TTMediaView(adContainer.getContext());
            mediaView.setId(0);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // indexOfChild also gives -1 when closeBtn is not a direct child of adContainer, so in
            // that case the view is appended as well.
            if (adStyle == 15) {
                // 插在关闭按钮之前，没有关闭按钮时加到末尾
                adContainer.addView(mediaView,
                        closeBtn != null ? adContainer.indexOfChild(closeBtn) : -1,
                        layoutParams);
            } else {
                adContainer.addView(mediaView, layoutParams);
            }

        }
    }

    /**
     * Shared by isVideo and doShow, and false whenever nativeAd is null.
     */
    public final boolean isVideoAd() {
        // 5、15 为视频类广告
        return nativeAd != null && (nativeAd.getAdImageMode() == 5
                || nativeAd.getAdImageMode() == 15);
    }
}
