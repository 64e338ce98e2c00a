package com.xmiles.sceneadsdk.adcore.core;

/**
 * Stand-in for the ad SDK's listener through which the host app hears of an ad's life.
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosed();

    void onRewardFinish();

    void onStimulateSuccess();

    void onVideoFinish();

    void onSkippedVideo();
}
