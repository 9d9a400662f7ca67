/*
 * Maps splash ad callbacks onto one ADParam and the SplashAgent that holds it. The agent's
 * presented flag is set when the ad appears and is read on dismissal to decide whether the open
 * counts as successful. Both dismissal and a no-ad result remove this request's id from
 * agent.adParams. Dismissal and the listed no-ad codes also finish the SplashManager.
 */
package sdk.adapter.gdt;

import android.util.Log;

import app.text.StringHelper;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.vimedia.ad.common.ADParam;

public class GdtSplashListener implements SplashADListener {
    public final SplashAgent agent;
    public final ADParam adParam;

    public GdtSplashListener(SplashAgent agent, ADParam adParam) {
        this.agent = agent;
        this.adParam = adParam;
    }

    @Override
    public void onADDismissed() {
        Log.i("ad-gdt", "GDTAgent Splash onADDismissed");
        // Only a splash that was presented reports openSuccess. The flag is then reset so it does
        // not carry over to the next splash.
        if (agent.presented) {
            adParam.openSuccess();
            agent.presented = false;
        }
        // finish runs on every dismissal, whether or not the ad was presented.
        SplashManager.getInstance().finish();
        agent.adParams.remove(adParam.getId());
    }

    @Override
    public void onADPresent() {
        Log.i("ad-gdt", "GDTAgent SplashADPresent");
        agent.presented = true;
    }

    @Override
    public void onADClicked() {
        Log.i("ad-gdt", "GDTAgent SplashADClicked");
        adParam.onClicked();
    }


    @Override
    public void onADTick(long l) {
        Log.i("ad-gdt", "GDTAgent SplashADTick " + l + "ms");
    }

    @Override
    public void onADExposure() {
        Log.i("ad-gdt", "GDTAgent SplashADExposure");
        adParam.onADShow();
    }

    @Override
    public void onNoAD(AdError adError) {
        // The id is removed before either branch runs.
        agent.adParams.remove(adParam.getId());
        // These codes end the splash as an open failure; any other code is a load failure
        if (adError.getErrorCode() == 5012 || adError.getErrorCode() == 4004
                || adError.getErrorCode() == 4005 || adError.getErrorCode() == 4015) {
            SplashManager.getInstance().finish();
            adParam.openFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
        } else {
            Log.i("ad-gdt", StringHelper.newBuilder("GDTAgent LoadSplashADFail, eCode=")
                    .append(adError.getErrorCode()).append(", errorMsg=").append(adError.getErrorMsg()).toString());
            adParam.setStatusLoadFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
        }
    }

    @Override
    public void onADLoaded(long l) {
        Log.i("ad-gdt", "GDTAgent Splash  onADLoaded  l = " + l);
        // Load success is set before onDataLoaded is signalled.
        adParam.setStatusLoadSuccess();
        adParam.onDataLoaded();
    }
}
