/*
 * Stands in for com.baidu.mobads.sdk.api.IBasicCPUData of Baidu's Mobads SDK (not served): one item of
 * Baidu's content feed (CPU), an article or an ad, with the members that the project calls. The SDK's
 * NativeCPUManager hands these to CPUAdListener.onAdLoaded; no service is reached here.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {

    String getTitle();

    String getDesc();

    String getAuthor();

    String getUpdateTime();

    /** "news", "ad", "image", "video"... */
    String getType();

    String getContentClickUrl();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getBaiduLogoUrl();

    String getBrandName();

    boolean isNeedDownloadApp();

    /** Joins the item to its views: clicks on {@code clickViews} open it, {@code cb} hears its states. */
    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    CpuNativeStatusCB cb);

    void handleClick(View view);

    void onImpression(View view);

    /** The states of a shown item that the SDK reports. */
    interface CpuNativeStatusCB {
        void onAdStatusChanged(String appPackageName, int progress);

        void onPermissionShow();

        void onPermissionClose();

        void onAdDownloadWindowShow();

        void onPrivacyLpClose();

        void onPrivacyClick();

        void onNotifyPerformance(String info);
    }
}
