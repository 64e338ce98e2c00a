package com.xmiles.sceneadsdk.adcore.ad.source;

/**
 * Stand-in for the ad SDK's ad source: one ad network, known by its source type (e.g. "CSJ").
 */
public class AdSource {

    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
