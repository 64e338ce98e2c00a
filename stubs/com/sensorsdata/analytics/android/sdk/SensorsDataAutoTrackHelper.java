package com.sensorsdata.analytics.android.sdk;

import android.view.View;

/**
 * Stand-in for the Sensors Data analytics SDK's click auto-tracking: no report is sent.
 */
public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }
}
