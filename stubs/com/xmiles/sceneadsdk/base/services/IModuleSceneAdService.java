package com.xmiles.sceneadsdk.base.services;

/**
 * Stand-in for the ad SDK's service of the host app's settings: its access key, secret key and
 * debug flag.
 */
public interface IModuleSceneAdService {

    String getAk();

    String getSk();

    boolean isDebug();
}
