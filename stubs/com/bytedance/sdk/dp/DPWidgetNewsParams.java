/*
 * Stands in for com.bytedance.sdk.dp.DPWidgetNewsParams of ByteDance's content SDK (DP, not served): the
 * settings of a news widget, with the members that the project calls.
 */
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {

    public boolean mAllowDetailShowLock;
    public IDPNewsListener mListener;

    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        mAllowDetailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        mListener = listener;
        return this;
    }
}
