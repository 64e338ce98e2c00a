package com.xmiles.sceneadsdk.support.functions.common;

/**
 * Stand-in for the ad SDK's error listener of its function calls.
 */
public interface CallBackErrorListener {
}
