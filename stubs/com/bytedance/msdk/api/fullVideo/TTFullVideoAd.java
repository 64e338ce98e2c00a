package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

/**
 * Stand-in for the mediation SDK's full-screen video ad of one ad unit. A load answers that the ad
 * loaded and its video is cached, or with the error put on the ad unit id; its show plays the
 * video to the listener: show, complete, close.
 */
public class TTFullVideoAd {

    private final String adUnitId;

    public TTFullVideoAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadFullAd(AdSlot adSlot, TTFullVideoAdLoadCallback callback) {
        AdError error = TTMediationAdSdk.request(adUnitId, adSlot);
        if (error != null) {
            callback.onFullVideoLoadFail(error);
            return;
        }
        callback.onFullVideoAdLoad();
        callback.onFullVideoCached();
    }

    public void showFullAd(Activity activity, TTFullVideoAdListener listener) {
        listener.onFullVideoAdShow();
        listener.onVideoComplete();
        listener.onFullVideoAdClosed();
    }
}
