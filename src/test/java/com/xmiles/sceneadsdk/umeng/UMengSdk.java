package com.xmiles.sceneadsdk.umeng;

/** Test fixture: the UMeng module's presence. */
public class UMengSdk {
}
