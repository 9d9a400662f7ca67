// Stand-in for the qapp appunion SDK (not served): the reward video's countdown; keeps whether it runs
// and the progress it was (re)started from, and shows that as its text.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.widget.TextView;

public class EvtevelCountDownView extends TextView {
    private boolean running;
    private int progress;

    public EvtevelCountDownView(Context context) {
        super(context);
    }

    public void start(int progress) {
        this.progress = progress;
        running = true;
        setText(String.valueOf(progress));
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
