package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for an image of the ad network's native ad.
 */
public class TTImage {

    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
