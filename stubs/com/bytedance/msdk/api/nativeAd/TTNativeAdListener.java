package com.bytedance.msdk.api.nativeAd;

/**
 * Stand-in for the mediation SDK's listener of a native ad's show and clicks.
 */
public interface TTNativeAdListener {

    void onAdClick();

    void onAdShow();
}
