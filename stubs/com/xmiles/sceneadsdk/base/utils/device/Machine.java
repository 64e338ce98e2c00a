package com.xmiles.sceneadsdk.base.utils.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebSettings;

import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * Stand-in for the ad SDK's device helper: user agents and the network state.
 */
public class Machine {

    public static String getUserAgentWeb() {
        try {
            return WebSettings.getDefaultUserAgent(SceneAdSdk.getApplication());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getUserAgentHttp() {
        return System.getProperty("http.agent", "");
    }

    public static boolean isNetworkOK(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
