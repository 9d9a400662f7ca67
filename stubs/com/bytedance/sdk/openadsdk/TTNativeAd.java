/*
 * Stands in for com.bytedance.sdk.openadsdk.TTNativeAd of ByteDance's Pangle (CSJ) ad SDK (not
 * served): only the members that the project calls. No ad is ever loaded here, so nothing
 * implements it.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface TTNativeAd {

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    String getTitle();

    List<TTImage> getImageList();

    void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener);
}
