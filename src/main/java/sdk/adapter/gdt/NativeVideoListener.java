/*
 * Receives video events for one native ad. Only playback start is forwarded, to the media listener
 * set on the NativeAdData; the other events are logged or ignored.
 */
package sdk.adapter.gdt;

import app.text.StringHelper;
import com.vimedia.ad.nat.NativePlaqueView;
import evtevel.ad.union.core.reward.AdInteractionHost;
import com.vimedia.ad.nat.NativeAdData;

import android.util.Log;

public class NativeVideoListener implements AdInteractionHost.VideoListener {
    public final NativeAdData adData;

    public NativeVideoListener(NativeAdData adData) {
        this.adData = adData;
    }

    @Override
    public void onVideoPlayStart() {
        Log.i("EvtevelNewAgent", "Msg video onVideoPlayStart");
        // The stored media listener must be a PlaqueMediaListener, since it is cast before
        // onVideoStart is called.
        if (adData.mMediaListener != null)
            ((NativePlaqueView.PlaqueMediaListener) adData.mMediaListener).onVideoStart();
    }

    @Override
    public void onVideoLoaded() {
        Log.i("EvtevelNewAgent", "Msg video onVideoLoaded");
    }

    @Override
    public void onVideoLoadFailed(String reason) {
        StringHelper.logError("Msg video onVideoLoadFailed:", reason, "EvtevelNewAgent");
    }

    @Override
    public void onVideoPlayError(String reason) {
        StringHelper.logError("Msg video onVideoPlayError:", reason, "EvtevelNewAgent");
    }

    @Override
    public void onVideoPlayFinish() {
        Log.i("EvtevelNewAgent", "Msg video onVideoPlayFinish");
    }

    @Override
    public void onVideoPause() {
    }
}
