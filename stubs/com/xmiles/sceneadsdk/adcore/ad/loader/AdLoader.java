package com.xmiles.sceneadsdk.adcore.ad.loader;

import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;

/**
 * Stand-in for the ad SDK's ad loader: the position, source and eCPM of the ad it loads.
 */
public abstract class AdLoader {

    public abstract int getPositionType();

    public abstract AdSource getSource();

    public abstract String getPositionId();

    public abstract double getEcpm();
}
