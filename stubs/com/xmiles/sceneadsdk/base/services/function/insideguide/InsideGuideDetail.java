package com.xmiles.sceneadsdk.base.services.function.insideguide;

/**
 * Stand-in for the ad SDK's details of the app that the install guide offers.
 */
public class InsideGuideDetail {
}
