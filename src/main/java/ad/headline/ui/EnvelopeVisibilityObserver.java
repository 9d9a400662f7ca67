/*
 * Three maps keyed by ADParam id hold each express ad, its view and its shown flag. handleDislike
 * clears the flag and then runs handleDismiss, which clears the other two.
 */
package ad.headline.ui;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.vimedia.ad.common.ADParam;

import ad.util.platform.display.view.helper.AnimationFactory;

/**
 * The headline express plaque ads: per ADParam id the rendered express ad, its view and whether it
 * showed. A dismiss or a dislike takes the view off the screen, drops the ad and closes the param.
 */
public class EnvelopeVisibilityObserver {

    public SparseArray<TTNativeExpressAd> expressAds = new SparseArray<>();
    public SparseArray<Boolean> adShownStates = new SparseArray<>();
    public SparseArray<View> expressViews = new SparseArray<>();

    public void handleDismiss(ADParam adParam) {
        int id = adParam.getId();
        // A null view, when none is stored for the id, is accepted; the shown flag survives a
        // plain dismiss.
        AnimationFactory.removeFromParent(expressViews.get(id));
        expressViews.remove(id);
        expressAds.remove(id);
        adParam.setStatusClosed();
    }

    public void handleDislike(ADParam adParam) {
        adShownStates.remove(adParam.getId());
        handleDismiss(adParam);
    }
}
