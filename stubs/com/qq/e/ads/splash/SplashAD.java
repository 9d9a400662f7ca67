/*
 * Stands in for com.qq.e.ads.splash.SplashAD of Tencent's GDT (Youlianghui) ad SDK (not served):
 * only the members that the project calls. There is no ad service here: a fetch answers at once
 * through the listener's onNoAD with GDT's no-fill code 5004: no ad.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    /** GDT's error code of a request that no ad fills. */
    public static final int NO_AD = 5004;

    private final SplashADListener listener;

    /**
     * Ignores context, posId and fetchDelay, which GDT's SplashAD uses to request the ad.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        listener.onNoAD(new AdError(NO_AD, "no ad"));
    }

    /** Shows a fetched ad in {@code container}; with no ad fetched there is nothing to show. */
    public void showAd(ViewGroup container) {
    }
}
