/*
 * Forwards show and click events from the ad interaction host to a reward ad controller's
 * listener, logging each event first.
 */
package evtevel.reward.ui;

import android.util.Log;

import evtevel.ad.union.core.reward.AdInteractionHost;
import sdk.adapter.gdt.RewardAdController;

public class AdStatusNotifier implements AdInteractionHost.InteractionListener {
    public final RewardVideoHolder.ActionCallback callback;

    public AdStatusNotifier(RewardVideoHolder.ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShow() {
        // The callback given to the constructor must really be a RewardAdController, or each event
        // throws a ClassCastException here.
        RewardAdController controller = (RewardAdController) callback;
        Log.i("EvtevelNewAgent", "RewardVideo onVideoShow");
        controller.listener.onADShow();
    }

    @Override
    public void onClick() {
        RewardAdController controller = (RewardAdController) callback;
        Log.i("EvtevelNewAgent", "RewardVideo onAdClicked");
        controller.listener.onClicked();
    }
}
