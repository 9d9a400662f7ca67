/*
 * Stand-in for com.qq.e.ads.nativ.MediaView of Tencent's GDT (Youlianghui) ad SDK (not served): the
 * view a native ad's video plays in; a plain frame here.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
