package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.api.AdError;

import java.util.List;

/**
 * Stand-in for the mediation SDK's callback of a native ad load.
 */
public interface TTNativeAdLoadCallback {

    void onAdLoaded(List<TTNativeAd> ads);

    void onAdLoadedFail(AdError adError);
}
