package com.xmiles.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xmiles.sceneadsdk.adcore.ad.data.result.NativeAd;

import java.util.Collections;

/**
 * Stand-in for the ad SDK's built-in native ad layouts. Every style gets one plain layout: an ad
 * container holding the media area (the close button in it) and the title. Binding the data shows
 * the title, puts an image view (images are not fetched) in the media area when asked to, and
 * registers the ad container for the ad's show and clicks.
 */
public class NativeAdLayFactory {

    public static INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd, boolean showImage) {
        return new PlainRender(context, showImage);
    }

    static class PlainRender implements INativeAdRender {

        private final LinearLayout adContainer;
        private final FrameLayout bannerContainer;
        private final ImageView closeBtn;
        private final TextView title;
        private final boolean showImage;
        boolean enableDownloadGuide;
        boolean wrapHeight;
        boolean displayMarquee;

        PlainRender(Context context, boolean showImage) {
            this.showImage = showImage;
            adContainer = new LinearLayout(context);
            adContainer.setOrientation(LinearLayout.VERTICAL);
            bannerContainer = new FrameLayout(context);
            closeBtn = new ImageView(context);
            title = new TextView(context);
            bannerContainer.addView(closeBtn);
            adContainer.addView(bannerContainer);
            adContainer.addView(title);
        }

        @Override
        public void setEnableDownloadGuide(boolean enable) {
            enableDownloadGuide = enable;
        }

        @Override
        public void setWrapHeight(boolean wrapHeight) {
            this.wrapHeight = wrapHeight;
        }

        @Override
        public void setDisplayMarquee(boolean displayMarquee) {
            this.displayMarquee = displayMarquee;
        }

        @Override
        public ViewGroup getAdContainer() {
            return adContainer;
        }

        @Override
        public ViewGroup getBannerContainer() {
            return bannerContainer;
        }

        @Override
        public View getCloseBtn() {
            return closeBtn;
        }

        @Override
        public void setNativeDate(NativeAd<?> nativeAd) {
            title.setText(nativeAd.getTitle());
            if (showImage) {
                bannerContainer.addView(new ImageView(bannerContainer.getContext()), 0);
            }
            nativeAd.doRegister(adContainer, Collections.<View>singletonList(adContainer));
        }
    }
}
