package com.xmiles.sceneadsdk.umeng;

/** Test fixture: the UMeng module's version. */
public class BuildConfig {
    public static final String VERSION_NAME = "1.9.5";
}
