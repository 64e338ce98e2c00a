package com.qq.e.ads.rewardvideo;

/**
 * Stand-in for the second ad network's settings of the server-side reward callback: the user id
 * and custom data it hands back.
 */
public class ServerSideVerificationOptions {

    private String userId;
    private String customData;

    public String getUserId() {
        return userId;
    }

    public static class Builder {

        private final ServerSideVerificationOptions options = new ServerSideVerificationOptions();

        public Builder setUserId(String userId) {
            options.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            options.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return options;
        }
    }
}
