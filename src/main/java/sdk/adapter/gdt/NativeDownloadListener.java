/*
 * Relays download events for one native ad to the download listener stored on its NativeAdData.
 * The listener is read afresh on each call, so one set later is still used. Start and install
 * events are not forwarded.
 */
package sdk.adapter.gdt;

import android.util.Log;

import app.text.StringHelper;
import com.vimedia.ad.nat.NativeData;
import evtevel.ad.union.core.reward.AdInteractionHost;
import com.vimedia.ad.nat.NativeAdData;

public class NativeDownloadListener implements AdInteractionHost.DownloadListener {
    public final NativeAdData adData;

    public NativeDownloadListener(NativeAdData adData) {
        this.adData = adData;
    }

    @Override
    public void onDownloadStart(String apkName) {
        Log.i("EvtevelNewAgent", "Msg video onDownloadStart");
    }

    @Override
    public void onDownloadProgress(int progress, String apkName) {
        // The forward is skipped while no listener is set, and the same check guards each event
        // below.
        NativeData.DownloadListener apkListener = adData.mDownloadListener;
        if (apkListener != null)
            apkListener.onDownloadProgress(progress);
    }

    @Override
    public void onDownloadFinish(String apkName) {
        Log.i("EvtevelNewAgent", "Msg video onDownloadFinish");
        NativeData.DownloadListener apkListener = adData.mDownloadListener;
        if (apkListener != null)
            apkListener.onDownloadFinished();
    }

    @Override
    public void onDownloadFailed(String apkName, String reason) {
        StringHelper.logError("Msg video onDownloadFailed:", apkName, "EvtevelNewAgent");
        // The failure is forwarded with code 0 and the APK name; the reason string is not passed
        // on.
        NativeData.DownloadListener apkListener = adData.mDownloadListener;
        if (apkListener != null)
            apkListener.onDownloadFailed(0, apkName);
    }

    @Override
    public void onInstalled(String apkName, String finishcount) {
    }
}
