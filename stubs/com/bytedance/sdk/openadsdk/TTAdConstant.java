package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad network's constants: the scenes a full-screen ad is shown in.
 */
public class TTAdConstant {

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
