package com.xmiles.sceneadsdk.adcore.ad.source;

/**
 * Stand-in for the ad SDK's ad source (an ad network): its source type.
 */
public abstract class AdSource {

    public abstract String getSourceType();
}
