package com.xmiles.sceneadsdk.base;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's base activity and the static value its screens share.
 */
public class BaseActivity extends Activity {

    public static int c;
}
