package com.xmiles.sceneadsdk.adcore.ad.loader.config;

/**
 * Stand-in for the ad SDK's bean of one product id's ad position entry.
 */
public class AdProdID2PosAdIDBean {
}
