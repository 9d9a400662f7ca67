/*
 * Stand-in for com.baidu.mobads.sdk.api.ExpressInterstitialListener of Baidu's Mobads SDK (not
 * served): told how an express interstitial ad loads, shows and closes.
 */
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdFailed(int code, String message);

    void onAdClick();

    void onAdClose();

    void onNoAd(int code, String message);

    void onLpClosed();

    void onADExposed();

    void onADExposureFailed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
