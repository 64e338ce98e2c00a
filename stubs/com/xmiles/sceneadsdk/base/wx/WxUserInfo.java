package com.xmiles.sceneadsdk.base.wx;

/**
 * Stand-in for the ad SDK's WeChat user info.
 */
public class WxUserInfo {
}
