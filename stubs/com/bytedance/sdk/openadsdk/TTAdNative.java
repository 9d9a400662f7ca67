/*
 * Stands in for com.bytedance.sdk.openadsdk.TTAdNative of ByteDance's Pangle (CSJ) ad SDK (not
 * served): only the members that the project calls. Nothing is fetched: a feed load answers at
 * once through onFeedAdLoad with one blank feed ad ({@link BlankFeedAd}); a native load, whose ad
 * would need a picture, stays unfilled: it answers through onError with Pangle's no-fill code 20001.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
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

    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        // Fails every native load at once with NO_AD, unlike Pangle, which requests an ad.
        listener.onError(NO_AD, "no ad");
    }

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        // One ad, whatever the slot asks.
        listener.onFeedAdLoad(Collections.<TTFeedAd>singletonList(new BlankFeedAd(context)));
    }
}
