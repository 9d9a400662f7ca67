/*
 * Turns express interstitial callbacks into status changes on one ADParam: load success or
 * failure, click, exposure and close. The other callbacks only log.
 */
package sdk.adapter.gdt;

import android.util.Log;

import app.text.StringHelper;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.libAD.adapter.BaiduAdapter;
import com.vimedia.ad.common.ADParam;

public class BaiduInterstitialListener implements ExpressInterstitialListener {
    /**
     * The request whose status every forwarding callback updates. It is set once, in the
     * constructor.
     */
    public final ADParam adParam;

    public BaiduInterstitialListener(ADParam adParam) {
        this.adParam = adParam;
    }

    @Override
    public void onADLoaded() {
        Log.i(BaiduAdapter.TAG, "BaiduInterstitialAgent onADLoaded");
        adParam.setStatusLoadSuccess();
    }

    @Override
    public void onAdFailed(int code, String info) {
        StringHelper.logError("BaiduInterstitialAgent onAdFailed = ", info, BaiduAdapter.TAG);
        // The int code is passed on as its decimal string, so a code of 3000 becomes "3000".
        adParam.setStatusLoadFail("" + code, info);
    }

    @Override
    public void onAdClick() {
        Log.i(BaiduAdapter.TAG, "BaiduInterstitialAgent onAdClick");
        adParam.onClicked();
    }

    @Override
    public void onAdClose() {
        Log.i(BaiduAdapter.TAG, " BaiduInterstitialAgent onAdDismissed");
        // A close first reports the open as successful and then marks the ad closed, so the open
        // result is recorded before the closed status.
        adParam.openSuccess();
        adParam.setStatusClosed();
    }

    @Override
    public void onNoAd(int errcode, String info) {
        // A no-ad result only logs, so unlike onAdFailed it leaves the ADParam status unchanged.
        Log.i(BaiduAdapter.TAG, errcode + "BaiduInterstitialAgent onNoAd " + info);
    }

    @Override
    public void onLpClosed() {
        Log.i(BaiduAdapter.TAG, "BaiduInterstitialAgent onLpClosed ");
    }

    @Override
    public void onADExposed() {
        // Exposure is the only point at which the show is reported.
        adParam.onADShow();
    }

    @Override
    public void onADExposureFailed() {
        Log.i(BaiduAdapter.TAG, "BaiduInterstitialAgent onADExposureFailed ");
    }

    @Override
    public void onVideoDownloadSuccess() {
        Log.i(BaiduAdapter.TAG, "BaiduInterstitialAgent onVideoDownloadSuccess ");
    }

    @Override
    public void onVideoDownloadFailed() {
        Log.i(BaiduAdapter.TAG, "BaiduInterstitialAgent onVideoDownloadFailed ");
    }
}
