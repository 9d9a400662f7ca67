/*
 * Stand-in for com.qq.e.ads.banner2.UnifiedBannerView of Tencent's GDT (Youlianghui) ad SDK (not
 * served): only the members that the project calls. The view of a banner ad; a plain FrameLayout
 * here, which destroy() empties.
 */
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {

    public UnifiedBannerView(Context context) {
        super(context);
    }

    /**
     * Only removes the child views, while GDT's destroy also releases the banner's ad.
     */
    public void destroy() {
        removeAllViews();
    }
}
