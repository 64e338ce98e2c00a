package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

/**
 * Stand-in for the ad network's page that plays a reward video.
 */
public class TTRewardVideoActivity extends Activity {
}
