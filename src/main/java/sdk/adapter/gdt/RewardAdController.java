/*
 * Keeps the listener it is built with for its whole lifetime; the field is final, so it cannot be
 * swapped later.
 */
package sdk.adapter.gdt;

import evtevel.reward.ui.RewardVideoHolder;

/** Drives one reward video ad and tells its [listener] when the ad shows and is clicked. */
public class RewardAdController implements RewardVideoHolder.ActionCallback {
    public final Listener listener;

    public RewardAdController(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onADShow();

        void onClicked();
    }
}
