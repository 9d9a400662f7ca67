/*
 * Stands in for com.bytedance.sdk.openadsdk.TTAdSdk of ByteDance's Pangle (CSJ) ad SDK (not
 * served): only the members that the project calls. There is no ad service here: every ad load
 * answers "no ad" through the SDK's own failure callback.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
