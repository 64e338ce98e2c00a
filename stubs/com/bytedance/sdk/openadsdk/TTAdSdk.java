package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad network's SDK entry point: hands out its one ad manager.
 */
public class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
