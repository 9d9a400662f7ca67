/*
 * Stands in for com.bytedance.sdk.openadsdk.TTFeedAd of ByteDance's Pangle (CSJ) ad SDK (not
 * served): only the members that the project calls. A feed (information-flow) ad: a native ad.
 */
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
