package com.xmiles.sceneadsdk.deviceActivate;

/**
 * Stand-in for the ad SDK's device activation answer: the server's code, whether the app is
 * stopped (with the notice to show) and the account's logout state.
 */
public class DeviceActivateBean {

    public int code;
    public boolean isShowNotice;
    public String noticeTitle;
    public String noticeContent;
    public boolean isCancelAccount;
    public boolean isCanCancel;
    public Long applyCancelTime;
}
