/*
 * Stand-in for androidx.media2.widget.VideoView of AndroidX media2 (not served): a plain view group that
 * holds the player it shows; renders no video. Only the members that the project calls.
 */
package androidx.media2.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media2.player.MediaPlayer;

public class VideoView extends FrameLayout {

    private MediaPlayer player;

    public VideoView(Context context) {
        super(context);
    }

    public void setPlayer(MediaPlayer player) {
        this.player = player;
    }

    public MediaPlayer getPlayer() {
        return player;
    }
}
