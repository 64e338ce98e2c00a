package com.bytedance.msdk.api.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mediation SDK's native ad loader of one ad unit: a load answers with as many
 * ads as the slot asks for, or with the error put on the ad unit id.
 */
public class TTUnifiedNativeAd {

    private final Context context;
    private final String adUnitId;

    public TTUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdSlot adSlot, TTNativeAdLoadCallback callback) {
        AdError error = TTMediationAdSdk.request(adUnitId, adSlot);
        if (error != null) {
            callback.onAdLoadedFail(error);
            return;
        }
        List<TTNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < adSlot.getAdCount(); i++) {
            ads.add(new TTNativeAd(context, adSlot, TTMediationAdSdk.imageMode(adUnitId)));
        }
        callback.onAdLoaded(ads);
    }
}
