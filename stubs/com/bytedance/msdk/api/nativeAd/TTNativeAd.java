package com.bytedance.msdk.api.nativeAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdSlot;

import java.util.List;

/**
 * Stand-in for the mediation SDK's native ad. It is a template (express) ad when the slot asked
 * for ad style 1: its render makes its express view in the slot's image size, and the ad shows.
 * Else it carries the texts and images the network sends, for the host app to draw; registering
 * its views counts as its show, and a click on a registered view reaches the listener.
 */
public class TTNativeAd {

    public String title;
    public String description;
    public String source;
    public String iconUrl;
    public String actionText;
    /** 4 for an ad that downloads an app. */
    public int interactionType;
    public List<String> imageList;
    private final Context context;
    private final AdSlot adSlot;
    private final int imageMode;
    private TTNativeAdListener listener;
    private View expressView;

    TTNativeAd(Context context, AdSlot adSlot, int imageMode) {
        this.context = context;
        this.adSlot = adSlot;
        this.imageMode = imageMode;
    }

    public boolean isExpressAd() {
        return adSlot.getAdStyleType() == 1;
    }

    /** 5 and 15 for video ads. */
    public int getAdImageMode() {
        return imageMode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getActionText() {
        return actionText;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setTTNativeAdListener(TTNativeAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        expressView = new View(context);
        ((TTNativeExpressAdListener) listener).onRenderSuccess(adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight());
        listener.onAdShow();
    }

    public View getExpressView() {
        return expressView;
    }

    public void registerView(ViewGroup container, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        listener.onAdShow();
    }

    public void destroy() {
        listener = null;
    }
}
