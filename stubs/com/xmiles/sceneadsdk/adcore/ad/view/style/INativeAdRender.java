package com.xmiles.sceneadsdk.adcore.ad.view.style;

import android.view.View;
import android.view.ViewGroup;

import com.xmiles.sceneadsdk.adcore.ad.data.result.NativeAd;

/**
 * Stand-in for the ad SDK's render of a native ad: the layout a native ad is drawn in (its ad
 * container, the media area inside it and the close button), bound to the ad's data.
 */
public interface INativeAdRender {

    void setEnableDownloadGuide(boolean enable);

    void setWrapHeight(boolean wrapHeight);

    void setDisplayMarquee(boolean displayMarquee);

    ViewGroup getAdContainer();

    ViewGroup getBannerContainer();

    View getCloseBtn();

    void setNativeDate(NativeAd<?> nativeAd);
}
