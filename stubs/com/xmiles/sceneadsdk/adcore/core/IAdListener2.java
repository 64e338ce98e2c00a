package com.xmiles.sceneadsdk.adcore.core;

import com.xmiles.sceneadsdk.adcore.core.bean.ErrorInfo;

/**
 * Stand-in for the ad SDK's listener that also hears why a show failed.
 */
public interface IAdListener2 extends IAdListener {

    void onAdShowFailed(ErrorInfo errorInfo);
}
