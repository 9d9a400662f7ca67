/*
 * Stand-in for com.vimedia.ad.nat.NativeMsgView of the vimedia ad aggregator (not served): the view
 * that renders a native message (feed) ad; a plain FrameLayout here.
 */
package com.vimedia.ad.nat;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeMsgView extends FrameLayout {

    public NativeMsgView(Context context) {
        super(context);
    }
}
