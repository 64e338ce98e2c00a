package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for the ad network's template (express) ad. It renders into the view size the slot
 * asked for, and fails to render into a size of 0; its show tells the listener it showed, then
 * that it was dismissed (a listener that hears dismissals).
 */
public class TTNativeExpressAd {

    /** The advertiser information, which the network keeps in this field. */
    private final TTAdManager.Material c;
    private final AdSlot adSlot;
    private TTAppDownloadListener downloadListener;
    private ExpressAdInteractionListener interactionListener;
    /** The view a banner renders into. */
    View expressAdView;

    TTNativeExpressAd(TTAdManager.Material material, AdSlot adSlot) {
        this.c = material;
        this.adSlot = adSlot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return c.mediaExtraInfo;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    /**
     * Answers before returning here; the network's SDK renders asynchronously and reports later.
     */
    public void render() {
        float width = adSlot.getExpressViewAcceptedWidth();
        float height = adSlot.getExpressViewAcceptedHeight();
        if (width <= 0 || height <= 0) {
            interactionListener.onRenderFail(null, "express view size " + width + "x" + height, 106);
        } else {
            interactionListener.onRenderSuccess(expressAdView, width, height);
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        interactionListener.onAdShow(null, 3);
        if (interactionListener instanceof AdInteractionListener) {
            ((AdInteractionListener) interactionListener).onAdDismiss();
        }
    }

    public void destroy() {
        interactionListener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
