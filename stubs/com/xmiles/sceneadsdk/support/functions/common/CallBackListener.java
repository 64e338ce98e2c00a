package com.xmiles.sceneadsdk.support.functions.common;

/**
 * Stand-in for the ad SDK's result listener of its function calls.
 */
public interface CallBackListener<T> {

    void onSuccess(T data);
}
