package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the ad network's native ad: the texts and images the network sends. Registering
 * its views counts as its show; a click on a registered view reaches the listener.
 */
public class TTNativeAd {

    public String title;
    public String description;
    public String source;
    public String buttonText;
    /** 4 for an ad that downloads an app. */
    public int interactionType;
    public TTImage icon;
    /** 3 for a large image. */
    public int imageMode;
    public Bitmap adLogo;
    public List<TTImage> imageList;
    public View adView;
    private TTAppDownloadListener downloadListener;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public TTImage getIcon() {
        return icon;
    }

    public int getImageMode() {
        return imageMode;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public List<TTImage> getImageList() {
        return imageList;
    }

    public View getAdView() {
        return adView;
    }

    /**
     * Kept but never called here; the network's SDK reports an app download's progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        listener.onAdShow(this);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
