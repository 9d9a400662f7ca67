/*
 * Passes the close-button callback of a NativeBannerView to a TTAdDislike: when o0oooo is invoked,
 * the held dislike dialog is shown.
 */
package ad.headline.ui;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.vimedia.ad.nat.NativeBannerView;

/**
 * 广告栏点击关闭按钮的监听器
 */
public class ClickCloseListener implements NativeBannerView.o0oooo {
    public final TTAdDislike dislike;

    public ClickCloseListener(TTAdDislike dislike) {
        this.dislike = dislike;
    }

    @Override
    public void o0oooo() {
        this.dislike.showDislikeDialog();
    }
}
