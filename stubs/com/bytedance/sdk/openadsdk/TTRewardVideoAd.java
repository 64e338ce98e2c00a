package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the ad network's reward video ad. Its show plays the video to the interaction
 * listener: show, complete, verified reward, and close; when the viewer chose to watch another
 * ({@link #playAgain}), the second video plays to the play-again listener before the close.
 */
public class TTRewardVideoAd {

    /** The advertiser information, which the network keeps in this field. */
    private final TTAdManager.Material b;
    private TTAppDownloadListener downloadListener;
    private RewardAdInteractionListener interactionListener;
    private RewardAdInteractionListener playAgainListener;
    /** Whether the viewer watches another video after this one. */
    public boolean playAgain;

    TTRewardVideoAd(TTAdManager.Material material) {
        this.b = material;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return b.mediaExtraInfo;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        this.playAgainListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        play(interactionListener);
        if (playAgain && playAgainListener != null) {
            play(playAgainListener);
        }
        interactionListener.onAdClose();
    }

    private static void play(RewardAdInteractionListener listener) {
        listener.onAdShow();
        listener.onVideoComplete();
        // Always a verified reward of 1, unnamed, here; the network's SDK passes the reward set up
        // for the slot.
        listener.onRewardVerify(true, 1, "", 0, "");
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
