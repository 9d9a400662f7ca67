// Stand-in for the qapp appunion SDK (not served): the view of an ad's video; keeps whether its sound is
// on. Plays nothing.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private boolean voiceOpen = true;

    public MediaView(Context context) {
        super(context);
    }

    public void setVoiceOpen(boolean voiceOpen) {
        this.voiceOpen = voiceOpen;
    }

    public boolean isVoiceOpen() {
        return voiceOpen;
    }
}
