package com.bytedance.msdk.api.nativeAd;

import android.view.View;

/**
 * Stand-in for the mediation SDK's listener of a template (express) ad, which also hears how its
 * rendering went.
 */
public interface TTNativeExpressAdListener extends TTNativeAdListener {

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(float width, float height);
}
