package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the ad network's interaction (pop-up) ad. Its show tells the listener it showed,
 * then that it was dismissed.
 */
public class TTInteractionAd {

    private final TTAdManager.Material material;
    private TTAppDownloadListener downloadListener;
    private AdInteractionListener interactionListener;

    TTInteractionAd(TTAdManager.Material material) {
        this.material = material;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return material.mediaExtraInfo;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void showInteractionAd(Activity activity) {
        interactionListener.onAdShow();
        // Dismissed at once, unlike the network's pop-up, open until closed.
        interactionListener.onAdDismiss();
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
