/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTFeedAd of ByteDance's Pangle (CSJ) ad SDK (not
 * served): only the members that the project calls. A feed (information-flow) ad: a native ad with
 * an image mode and, for video modes, a video view.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.Map;

public interface TTFeedAd extends TTNativeAd {

    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    int getImageMode();

    View getAdView();

    void setVideoAdListener(VideoAdListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    Map<String, Object> getMediaExtraInfo();
}
