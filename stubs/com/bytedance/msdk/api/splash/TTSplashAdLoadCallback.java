package com.bytedance.msdk.api.splash;

import com.bytedance.msdk.api.AdError;

/**
 * Stand-in for the mediation SDK's callback of a splash ad load.
 */
public interface TTSplashAdLoadCallback {

    void onAdLoadTimeout();

    void onSplashAdLoadFail(AdError adError);

    void onSplashAdLoadSuccess();
}
