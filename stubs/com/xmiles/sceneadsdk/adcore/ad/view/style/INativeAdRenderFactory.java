package com.xmiles.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xmiles.sceneadsdk.adcore.ad.data.result.NativeAd;

/**
 * Stand-in for the ad SDK's factory through which the host app draws native ads in its own
 * layouts; it answers null for a style it leaves to the SDK.
 */
public interface INativeAdRenderFactory {

    INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd);
}
