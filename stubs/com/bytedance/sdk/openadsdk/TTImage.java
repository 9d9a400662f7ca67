/*
 * Stands in for com.bytedance.sdk.openadsdk.TTImage of ByteDance's Pangle (CSJ) ad SDK (not
 * served): only the members that the project calls. One image of an ad.
 */
package com.bytedance.sdk.openadsdk;

public class TTImage {

    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
