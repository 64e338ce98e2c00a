package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the ad network's full-screen video ad. Its show plays the video to the interaction
 * listener: show, then complete (or skip, when the viewer skips: {@link #skip}), then close.
 */
public class TTFullScreenVideoAd {

    /** The advertiser information, which the network keeps in this field. */
    private final TTAdManager.Material b;
    private TTAppDownloadListener downloadListener;
    private FullScreenVideoAdInteractionListener interactionListener;
    /** Whether the viewer skips the video. */
    public boolean skip;

    TTFullScreenVideoAd(TTAdManager.Material material) {
        this.b = material;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return b.mediaExtraInfo;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * Calls back at once, unlike the network's SDK, which calls back as its video page plays.
     */
    public void showFullScreenVideoAd(Activity activity) {
        interactionListener.onAdShow();
        if (skip) {
            interactionListener.onSkippedVideo();
        } else {
            interactionListener.onVideoComplete();
        }
        interactionListener.onAdClose();
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        showFullScreenVideoAd(activity);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
