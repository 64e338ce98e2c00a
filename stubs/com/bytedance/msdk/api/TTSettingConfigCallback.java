package com.bytedance.msdk.api;

/**
 * Stand-in for the mediation SDK's callback told when its config has loaded.
 */
public interface TTSettingConfigCallback {

    void configLoad();
}
