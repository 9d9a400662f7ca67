/*
 * Stand-in for com.qq.e.ads.nativ.widget.NativeAdContainer of Tencent's GDT (Youlianghui) ad SDK
 * (not served): the frame that holds a native ad's views; a plain frame here.
 */
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
