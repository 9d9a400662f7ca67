/*
 * Holds the views, video player, countdown view, ad data and context for one reward video screen,
 * plus a receiver that ties playback to screen state. The receiver reads the holder's videoView
 * and countDownView when a broadcast arrives, so those fields must be set before it can pause or
 * resume anything. Screen off pauses the video and stops the countdown; unlock or the custom
 * restart action resumes both from the video's current progress.
 */
package evtevel.reward.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qapp.appunion.sdk.newapi.IJKVideoView;
import com.qapp.appunion.sdk.newapi.NativeData;
import com.qapp.appunion.sdk.newapi.EvtevelCountDownView;

public class RewardVideoHolder {
    public FrameLayout mediaContainer;
    public TextView titleText;
    public FrameLayout adContainer;
    public ImageView iconImage;
    public TextView descriptionText;
    public TextView skipText;
    public ImageView logoImage;
    public ImageView closeIcon;
    public ImageView volumeIcon;

    public IJKVideoView videoView;
    public EvtevelCountDownView countDownView;
    public ScreenStateReceiver screenReceiver;
    public NativeData nativeData;

    public String placementId;
    public Context context;
    public ActionCallback callback;

    public boolean isPaused;

    /**
     * Static, so the sound setting is shared by every holder and carries over from one reward
     * video to the next in the same process; VolumeIconUpdater reads it.
     */
    public static boolean volumeOn = true;

    public RewardVideoHolder() {
    }

    public RewardVideoHolder(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public interface BaseCallback {

    }

    public interface ActionCallback {

    }

    public class ScreenStateReceiver extends BroadcastReceiver {
        /**
         * Keeps the last action received after onReceive returns.
         */
        public String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {// 开屏
                Log.e("RewardVideo", "--开屏--");
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {// 锁屏
                Log.e("RewardVideo", "--锁屏--");
                if (videoView != null) {
                    videoView.pause();
                    // The countdown is stopped only when a video view exists; with no video view
                    // it keeps running.
                    if (countDownView != null) {
                        countDownView.stop();
                    }
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action) || "action_restart".equals(action)) {// 解锁
                Log.e("RewardVideo", "--解锁--");
                // resume only while the video is still shown
                if (videoView != null && videoView.isShow()) {
                    videoView.start();
                    if (countDownView != null) {
                        countDownView.start(videoView.getCurrentProgress());
                    }
                }
            }
        }
    }

}
