// Stand-in for the qapp appunion SDK (not served): the reward video's player view. Keeps whether it is
// shown and playing and the progress it was started at; decodes and plays nothing.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class IJKVideoView extends FrameLayout {
    private boolean playing;
    private int currentProgress;

    public IJKVideoView(Context context) {
        super(context);
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Whether the player is on screen (attached and visible). */
    public boolean isShow() {
        return isAttachedToWindow() && getVisibility() == View.VISIBLE;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }
}
