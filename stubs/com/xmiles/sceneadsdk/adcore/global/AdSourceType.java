package com.xmiles.sceneadsdk.adcore.global;

/**
 * Stand-in for the ad SDK's kinds of ad a loader serves.
 */
public enum AdSourceType {
    SPLASH, REWARD_VIDEO, FULL_VIDEO, OTHER
}
