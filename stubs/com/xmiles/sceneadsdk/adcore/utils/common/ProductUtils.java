package com.xmiles.sceneadsdk.adcore.utils.common;

/**
 * Stand-in for the ad SDK's product helper: the name of the app's reward unit, a setting.
 */
public class ProductUtils {

    public static String rewardUnit = "金币";

    public static String getRewardUnit() {
        return rewardUnit;
    }
}
