/*
 * Applies the shared volume flag when run: it sets the holder's volume icon to the on or off
 * drawable and opens or closes the voice of the ad's media view to match.
 */
package evtevel.reward.ui;

import com.qapp.appunion.sdk.newapi.MediaView;

public class VolumeIconUpdater implements Runnable {
    public final RewardVideoHolder view;

    public VolumeIconUpdater(RewardVideoHolder view) {
        this.view = view;
    }

    @Override
    public void run() {
        MediaView mediaView;
        // volumeIcon and nativeData must both be set before this runs.
        if (RewardVideoHolder.volumeOn) {
            view.volumeIcon.setImageResource(evtevel.ad.union.core.Drawables.evtevel_volume_on);
            mediaView = view.nativeData.getMediaView();
            mediaView.setVoiceOpen(true);
        } else {
            view.volumeIcon.setImageResource(evtevel.ad.union.core.Drawables.evtevel_volume_off);
            mediaView = view.nativeData.getMediaView();
            mediaView.setVoiceOpen(false);
        }
    }

}
