/*
 * Stands in for com.bytedance.sdk.dp.IDPWidget of ByteDance's content SDK (DP, not served): a news widget,
 * whose page is the SDK's (here an empty page).
 */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public class IDPWidget {

    private final DPWidgetNewsParams params;
    private Fragment fragment;

    IDPWidget(DPWidgetNewsParams params) {
        this.params = params;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            // An empty page here, not the SDK's news feed.
            fragment = new Fragment();
        }
        return fragment;
    }
}
