/*
 * Stands in for com.bytedance.sdk.dp.IDPWidgetFactory of ByteDance's content SDK (DP, not served): the
 * maker of its news widgets, with the members that the project calls.
 */
package com.bytedance.sdk.dp;

public class IDPWidgetFactory {

    /** The news widget of one channel. */
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new IDPWidget(params);
    }

    /** The news widget with its channel tabs. */
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        // Same as one tab here; the SDK adds tabs.
        return new IDPWidget(params);
    }
}
