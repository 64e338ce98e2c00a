package com.xmiles.sceneadsdk.adcore.core;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point: keeps the application and the settings that the host
 * app hands to {@link #preInit} or {@link #init}.
 */
public class SceneAdSdk {

    private static Application application;
    private static SceneAdParams params;
    private static boolean sdkInit;
    private static boolean onlyPreInit;

    public static void preInit(Application app, SceneAdParams sceneAdParams) {
        application = app;
        params = sceneAdParams;
        onlyPreInit = !sdkInit;
    }

    public static void init(Application app, SceneAdParams sceneAdParams) {
        application = app;
        params = sceneAdParams;
        sdkInit = true;
        onlyPreInit = false;
    }

    public static Application getApplication() {
        return application;
    }

    public static SceneAdParams getParams() {
        return params;
    }

    public static String getPrdid() {
        return params == null ? null : params.getPrdid();
    }

    public static boolean isDebug() {
        return params != null && params.isDebug();
    }

    public static boolean hasSdkInit() {
        return sdkInit;
    }

    public static boolean isOnlyPreInit() {
        return onlyPreInit;
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
