/*
 * Stands in for com.bytedance.sdk.dp.DPSdk of ByteDance's content SDK (DP, not served): its start-up and
 * its widget factory, with the members that the project calls. Starting answers success at once; the
 * widgets it makes show an empty page, since the SDK's content can't be had.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory();

    private DPSdk() {
    }

    /** Starts the SDK under {@code configName}; the config's listener hears that it started. */
    public static void init(Context context, String configName, DPSdkConfig config) {
        // Always reports success here, unlike the DP SDK, whose start can fail.
        if (config.initListener != null) {
            config.initListener.onInitComplete(true);
        }
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
