package com.bytedance.msdk.api;

/**
 * Stand-in for the mediation SDK's load error: its own code and message, and those of the
 * mediated network.
 */
public class AdError {

    public int code;
    public String message;
    public int thirdSdkErrorCode;
    public String thirdSdkErrorMessage;

    public AdError(int code, String message, int thirdSdkErrorCode, String thirdSdkErrorMessage) {
        this.code = code;
        this.message = message;
        this.thirdSdkErrorCode = thirdSdkErrorCode;
        this.thirdSdkErrorMessage = thirdSdkErrorMessage;
    }
}
