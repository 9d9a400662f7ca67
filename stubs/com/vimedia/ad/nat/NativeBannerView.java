/*
 * Stand-in for com.vimedia.ad.nat.NativeBannerView of the vimedia ad aggregator (not served): the
 * view of a native banner ad. Only the members that the project calls: it shows the ad's icon
 * (its logo bitmap), title and text, and a close button that tells the click-close listener.
 */
package com.vimedia.ad.nat;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeBannerView extends LinearLayout {

    /** Told when the banner's close button is clicked. */
    public interface o0oooo {
        void o0oooo();
    }

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView descView;
    private final TextView closeView;
    private o0oooo clickCloseListener;

    public NativeBannerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        descView = new TextView(context);
        closeView = new TextView(context);
        closeView.setText("\u00d7");
        closeView.setOnClickListener(v -> {
            if (clickCloseListener != null) {
                clickCloseListener.o0oooo();
            }
        });
        addView(iconView);
        addView(titleView);
        addView(descView);
        addView(closeView);
    }

    /** Renders the ad's data; the two flags (the aggregator's style switches) change nothing here. */
    public void oOOo0O0(NativeData data, boolean flag1, boolean flag2) {
        iconView.setImageBitmap(data.mLogoBitmap);
        titleView.setText(data.mTitle);
        descView.setText(data.mDesc);
    }

    public void setClickCloseListener(o0oooo listener) {
        clickCloseListener = listener;
    }
}
