package com.xmiles.sceneadsdk.base.utils.log;

import android.util.Log;

/**
 * Stand-in for the ad SDK's log helper: writes to android.util.Log, with a default tag when none
 * is given.
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "xmscenesdk";

    private static String tag(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    public static void logv(String tag, String msg) {
        Log.v(tag(tag), String.valueOf(msg));
    }

    public static void logd(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void logi(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void logw(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void loge(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void loge(String tag, Throwable throwable) {
        Log.e(tag(tag), String.valueOf(throwable), throwable);
    }
}
