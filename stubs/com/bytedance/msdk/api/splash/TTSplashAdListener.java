package com.bytedance.msdk.api.splash;

/**
 * Stand-in for the mediation SDK's listener of a splash ad's show, click, skip and end.
 */
public interface TTSplashAdListener {

    void onAdClicked();

    void onAdDismiss();

    void onAdShow();

    void onAdSkip();
}
