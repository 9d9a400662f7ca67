/*
 * Stand-in for com.qq.e.ads.nativ.VideoPreloadListener of Tencent's GDT (Youlianghui) ad SDK (not
 * served): told whether a native ad's video got cached.
 */
package com.qq.e.ads.nativ;

public interface VideoPreloadListener {
    void onVideoCached();

    void onVideoCacheFailed(int errorCode, String message);
}
