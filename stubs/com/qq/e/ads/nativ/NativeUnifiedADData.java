/*
 * Stand-in for com.qq.e.ads.nativ.NativeUnifiedADData of Tencent's GDT (Youlianghui) ad SDK (not
 * served): one loaded native ad. Only the members that the project calls.
 */
package com.qq.e.ads.nativ;

import java.util.List;

public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    boolean isAppAd();

    /** 1 two images and texts, 2 video, 3 three images, 4 one image and texts. */
    int getAdPatternType();

    void pauseVideo();

    void preloadVideo(VideoPreloadListener listener);

    void destroy();
}
