/*
 * Stands in for com.qq.e.ads.splash.SplashADListener of Tencent's GDT (Youlianghui) ad SDK (not
 * served): the callbacks of a splash ad.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
