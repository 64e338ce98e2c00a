package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

/**
 * Stand-in for the mediation SDK's splash ad of one ad unit. A load succeeds, fails with the error
 * put on the ad unit id, or, for an id put to time out, reports the timeout when the given time
 * has passed. Its show puts the splash view (clicks on it reach the listener) into the container,
 * and when its countdown has run, the splash ends, or is skipped when the viewer skips it
 * ({@link #skip}). It is served by the mediation's own network, platform id 1.
 */
public class TTSplashAd {

    public static final long COUNTDOWN_MILLIS = 5000;

    private final String adUnitId;
    private TTSplashAdListener listener;
    /** Whether the viewer skips the splash. */
    public boolean skip;

    public TTSplashAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, TTSplashAdLoadCallback callback, int timeout) {
        AdError error = TTMediationAdSdk.request(adUnitId, adSlot);
        if (TTMediationAdSdk.timesOut(adUnitId)) {
            new Handler(Looper.getMainLooper()).postDelayed(callback::onAdLoadTimeout, timeout);
        } else if (error != null) {
            callback.onSplashAdLoadFail(error);
        } else {
            callback.onSplashAdLoadSuccess();
        }
    }

    public void showAd(ViewGroup container) {
        View splashView = new View(container.getContext());
        splashView.setOnClickListener(v -> listener.onAdClicked());
        container.addView(splashView);
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (skip) {
                listener.onAdSkip();
            } else {
                listener.onAdDismiss();
            }
        }, COUNTDOWN_MILLIS);
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public void destroy() {
    }
}
