package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad network's splash ad: told when the click-eye animation has ended.
 */
public interface TTSplashAd {

    void splashClickEyeAnimationFinish();
}
