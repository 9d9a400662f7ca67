/*
 * Each loadAd builds a one-ad feed slot for the param's code and hands the result to a
 * MessageNativeBannerListener. closeAd detaches and forgets the stored layout, then marks the
 * param closed.
 */
package ad.headline.ui;

import android.util.SparseArray;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.vimedia.ad.common.ADParam;

import ad.common.core.manager.AdContainer;
import ad.common.core.manager.SdkContext;
import ad.util.platform.display.view.helper.AnimationFactory;

/**
 * The headline message-native banners: loads one feed ad per ADParam and keeps the banner layout
 * that shows it under the param id. enabled is one flag for all banners: closing any id clears it,
 * and a banner that loads while it is cleared is not attached.
 */
public class BannerAdManager {

    public boolean enabled = true;
    public SparseArray<FrameLayout> bannerLayouts = new SparseArray<>();

    public void loadAd(ADParam adParam, AdContainer container) {
        // Any new load turns banners back on, even after an earlier close of another id.
        enabled = true;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adParam.getCode())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
        // The listener gets this manager, the param and the container it is to fill.
        TTAdSdk.getAdManager().createAdNative(SdkContext.getInstance().context)
                .loadFeedAd(adSlot, new MessageNativeBannerListener(this, adParam, container));
    }

    public void closeAd(ADParam adParam) {
        int id = adParam.getId();
        enabled = false;
        // Works when no layout is stored for the id, since removeFromParent accepts null.
        AnimationFactory.removeFromParent(bannerLayouts.get(id));
        bannerLayouts.remove(id);
        adParam.setStatusClosed();
    }
}
