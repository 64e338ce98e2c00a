package com.xmiles.sceneadsdk.adcore.ad.adsources.hudong_ad.data;

/**
 * Stand-in for the ad SDK's interactive ad config bean: the jump protocol that opens the ad.
 */
public class HdAdBean {

    private String jumpProtocol;

    public String getJumpProtocol() {
        return jumpProtocol;
    }

    public void setJumpProtocol(String jumpProtocol) {
        this.jumpProtocol = jumpProtocol;
    }
}
