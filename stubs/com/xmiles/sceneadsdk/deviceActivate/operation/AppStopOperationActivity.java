package com.xmiles.sceneadsdk.deviceActivate.operation;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's stop-notice screen; only its static value {@code f}, which
 * AppOperationManager reads, is used.
 */
public class AppStopOperationActivity extends Activity {

    public static int f;
}
