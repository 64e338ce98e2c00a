package com.bytedance.msdk.api;

/**
 * Stand-in for the mediation SDK's video playing option: whether the video plays muted.
 */
public class TTVideoOption {

    private boolean muted;

    public static class Builder {

        private final TTVideoOption option = new TTVideoOption();

        public Builder setMuted(boolean muted) {
            option.muted = muted;
            return this;
        }

        public TTVideoOption build() {
            return option;
        }
    }
}
