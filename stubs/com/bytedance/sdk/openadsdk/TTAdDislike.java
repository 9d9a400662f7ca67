/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdDislike of ByteDance's Pangle (CSJ) ad SDK (not
 * served): only the members that the project calls. The "not interested" dialog of an ad; here it
 * has no dialog of its own: showing it tells the callback that it shows.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    void showDislikeDialog();

    void setDislikeInteractionCallback(DislikeInteractionCallback callback);
}
