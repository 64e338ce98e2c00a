package com.xmiles.sceneadsdk.base.services.function.insideguide;

/**
 * Stand-in for the ad SDK's install guide error: its code (1 the download failed, 2 the APK file
 * is missing).
 */
public class InsideGuideError {

    public final int code;

    public InsideGuideError(int code) {
        this.code = code;
    }
}
