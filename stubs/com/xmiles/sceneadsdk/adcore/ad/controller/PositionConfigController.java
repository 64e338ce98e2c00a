package com.xmiles.sceneadsdk.adcore.ad.controller;

import android.content.Context;

import unnamed.PositionConfigNetController;

/**
 * Stand-in for the ad SDK's ad position config controller: one per process, holding the net
 * controller of the position config requests.
 */
public class PositionConfigController {

    private static volatile PositionConfigController instance;

    public final PositionConfigNetController netController;

    private PositionConfigController(Context context) {
        netController = new PositionConfigNetController(context);
    }

    public static PositionConfigController getInstance(Context context) {
        if (instance == null) {
            synchronized (PositionConfigController.class) {
                if (instance == null) {
                    instance = new PositionConfigController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
