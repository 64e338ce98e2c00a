package com.xmiles.sceneadsdk.adcore.core;

import android.view.ViewGroup;

import com.xmiles.sceneadsdk.adcore.ad.view.style.INativeAdRenderFactory;

/**
 * Stand-in for the settings the host app passes with an ad request, such as the container a
 * banner or splash ad is drawn into, its own native ad layouts and whether their titles scroll.
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;
    private INativeAdRenderFactory cusStyleRenderFactory;
    private boolean disPlayMarquee;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public INativeAdRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }

    public void setCusStyleRenderFactory(INativeAdRenderFactory cusStyleRenderFactory) {
        this.cusStyleRenderFactory = cusStyleRenderFactory;
    }

    public boolean isDisPlayMarquee() {
        return disPlayMarquee;
    }

    public void setDisPlayMarquee(boolean disPlayMarquee) {
        this.disPlayMarquee = disPlayMarquee;
    }
}
