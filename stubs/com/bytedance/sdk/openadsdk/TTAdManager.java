/*
 * Stands in for com.bytedance.sdk.openadsdk.TTAdManager of ByteDance's Pangle (CSJ) ad SDK (not
 * served): only the members that the project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
