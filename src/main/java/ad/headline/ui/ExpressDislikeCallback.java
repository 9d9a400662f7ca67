/*
 * Relays the dislike dialog of an express ad. Choosing a reason hands the ADParam to the
 * controller's handleDislike, showing the dialog reports an ad show on the ADParam, and cancelling
 * only logs.
 */
package ad.headline.ui;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;

public class ExpressDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final EnvelopeVisibilityObserver controller;
    public final ADParam adParam;

    public ExpressDislikeCallback(EnvelopeVisibilityObserver selfRenderPlaqueAdController, ADParam adParam){
        this.controller = selfRenderPlaqueAdController;
        this.adParam = adParam;
    }

    @Override
    public void onCancel() {
        Log.i(HeadlineAdapter.TAG, "HeadlineExpress      setDislikeCallback   onCancel --- ");
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The same ADParam this callback was built with is passed on, so the controller acts on
        // that ad.
        controller.handleDislike(adParam);
        Log.i(HeadlineAdapter.TAG, "HeadlineExpress      setDislikeCallback   onSelected ---  value = " + value);
    }

    @Override
    public void onShow() {
        adParam.onADShow();
    }
}
