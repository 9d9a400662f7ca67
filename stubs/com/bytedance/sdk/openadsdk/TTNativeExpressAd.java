/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTNativeExpressAd of ByteDance's Pangle (CSJ) ad SDK
 * (not served): only the members that the project calls. An express (SDK-rendered) ad: render()
 * makes its view and tells the interaction listener.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.Map;

public interface TTNativeExpressAd {

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    Map<String, Object> getMediaExtraInfo();

    void setExpressInteractionListener(AdInteractionListener listener);

    void render();
}
