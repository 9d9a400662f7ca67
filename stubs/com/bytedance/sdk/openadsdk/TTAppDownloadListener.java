/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAppDownloadListener of ByteDance's Pangle (CSJ) ad SDK
 * (not served): told how the app download of an ad goes. Nothing is downloaded here.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
