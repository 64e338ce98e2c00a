package com.xmiles.sceneadsdk.adcore.core;

import android.view.ViewGroup;

/**
 * Stand-in for the settings the host app passes with an ad request, such as the container a
 * banner or splash ad is drawn into.
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
}
