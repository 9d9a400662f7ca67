/*
 * Stands in for com.bytedance.sdk.openadsdk.TTAdNative of ByteDance's Pangle (CSJ) ad SDK (not
 * served): only the members that the project calls. Each load answers at once through the
 * listener's onError with Pangle's no-fill code 20001: no ad.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {

    /** Pangle's error code of a request that no ad fills. */
    public static final int NO_AD = 20001;

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }
}
