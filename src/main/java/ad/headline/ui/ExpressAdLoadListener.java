/*
 * Handles the result of an express plaque ad request. On load it takes the first returned ad,
 * copies its request_id into the ADParam, attaches an interaction listener and starts rendering.
 * When rendering succeeds, the ad, its view and a not-yet-shown flag go into the controller's maps
 * under the ADParam id. The show callback flips that flag, and dismissal reads it to report open
 * success or failure, then clears it and hands off to the controller. Load and render failures are
 * both reported on the ADParam as load failures.
 */
package ad.headline.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;

import java.util.List;

public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {

    public final EnvelopeVisibilityObserver controller;
    public final ADParam adParam;


    /**
     * Both arguments are kept for the lifetime of the listener and are used by every callback of
     * the ad it loads.
     */
    public ExpressAdLoadListener(EnvelopeVisibilityObserver selfRenderPlaqueAdController, ADParam adParam) {
        this.controller = selfRenderPlaqueAdController;
        this.adParam = adParam;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Log.e(HeadlineAdapter.TAG, "HeadlineExpress      Plaque load failed." + "errorCode=" + errorCode + ",Msg=" + errorMsg);
        adParam.setStatusLoadFail(String.valueOf(errorCode), errorMsg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // onDataLoaded is reported before the empty check, so it fires even when the list turns
        // out empty and a load failure follows.
        adParam.onDataLoaded();
        if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
            adParam.setStatusLoadFail("", "Data is null");
            return;
        }
        TTNativeExpressAd ttNativeExpressAd = ads.get(0);
        // The request_id is copied only when the ad's extra info holds a non-empty value for it.
        if (ttNativeExpressAd != null && ttNativeExpressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttNativeExpressAd.getMediaExtraInfo().get("request_id"))) {
            adParam.setExtraInfo("request_id", (String) ttNativeExpressAd.getMediaExtraInfo().get("request_id"));
        }
        Log.i(HeadlineAdapter.TAG, "HeadlineExpress      Express Plaque load success");

        // The listener is set before render() is called so that the render callbacks reach it.
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                adParam.onClicked();
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      Express Plaque clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                // Marks the ad as shown so that the later dismiss callback reports open success
                // instead of failure.
                controller.adShownStates.put(adParam.getId(), true);
                adParam.onADShow();
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      Express Plaque open success");
            }

            @Override
            public void onRenderFail(View view, String errorMsg, int type) {
                adParam.setStatusLoadFail(String.valueOf(type), errorMsg);
                Log.e(HeadlineAdapter.TAG, "HeadlineExpress      Express Plaque render fail");
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      Express Plaque render success");
                adParam.setStatusLoadSuccess();
                // The ad, its shown flag and its view are stored only here, after rendering
                // succeeds.
                controller.expressAds.put(adParam.getId(), ttNativeExpressAd);
                controller.adShownStates.put(adParam.getId(), false);

                controller.expressViews.put(adParam.getId(), view);
            }

            @Override
            public void onAdDismiss() {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      Express closed");
                // The flag set at render success and changed at show decides which result is
                // reported.
                if (controller.adShownStates.get(adParam.getId())) {
                    adParam.openSuccess();
                } else {
                    adParam.openFail("", "ad is not show success");
                }
                // The flag is removed before handleDismiss runs, so no entry remains for this id
                // once dismissal is handed off.
                controller.adShownStates.remove(adParam.getId());
                controller.handleDismiss(adParam);
            }
        });

        //渲染广告
        ttNativeExpressAd.render();
    }

}
