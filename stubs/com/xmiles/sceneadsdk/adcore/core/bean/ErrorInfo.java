package com.xmiles.sceneadsdk.adcore.core.bean;

/**
 * Stand-in for the ad SDK's error code and message handed to {@code IAdListener2}.
 */
public class ErrorInfo {

    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
