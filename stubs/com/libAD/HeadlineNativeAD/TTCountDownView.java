/*
 * Stands in for com.libAD.HeadlineNativeAD.TTCountDownView of the vimedia ad aggregator's headline
 * adapter (not served): the "skip" countdown of a splash ad. Only the members that the project
 * calls, under the obfuscated names that it calls them by.
 */
package com.libAD.HeadlineNativeAD;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/** Counts five seconds down, showing the seconds left, and tells its listener at start and end. */
public class TTCountDownView extends TextView {

    /** Told when the count starts ({@link #b()}) and when it has run out ({@link #a()}). */
    public interface ooooOO {
        void a();

        void b();
    }

    private static final long COUNT_DOWN_MILLIS = 5000L;

    private ooooOO listener;

    /** The running count; cancelled to stop it. */
    public CountDownTimer OO0Oo = newTimer();

    public TTCountDownView(Context context) {
        super(context);
    }

    public TTCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(ooooOO listener) {
        this.listener = listener;
    }

    /** Starts the count from the beginning. */
    public void o0oooo() {
        OO0Oo.cancel();
        OO0Oo = newTimer();
        setText(String.valueOf(COUNT_DOWN_MILLIS / 1000));
        OO0Oo.start();
        if (listener != null) {
            listener.b();
        }
    }

    private CountDownTimer newTimer() {
        return new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText("0");
                if (listener != null) {
                    listener.a();
                }
            }
        };
    }
}
