/*
 * Stands in for com.bytedance.sdk.dp.IDPNewsListener of ByteDance's content SDK (DP, not served): what a
 * news widget tells of its list and pages.
 */
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {

    public void onDPRefreshFinish() {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPNewsDetailEnter(Map<String, Object> map) {
    }

    public void onDPNewsDetailExit(Map<String, Object> map) {
    }

    public void onDPNewsItemClick(Map<String, Object> map) {
    }
}
