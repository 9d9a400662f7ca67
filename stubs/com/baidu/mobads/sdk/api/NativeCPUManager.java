/*
 * Stands in for com.baidu.mobads.sdk.api.NativeCPUManager of Baidu's Mobads SDK (not served): the loader
 * of Baidu's content feed (CPU), with the members that the project calls. It keeps its context, app id
 * and listener; the SDK answers its loads through CPUAdListener (onAdLoaded with the items, or
 * onAdError). Nothing is fetched here: a load answers the items put in {@link #FEED} (by a test), or
 * "no ad" when there are none.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    private final Context context;
    private final String appsid;
    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.context = context;
        this.appsid = appsid;
        this.listener = listener;
    }

    /** The content that the stand-in answers to every load (none: "no ad"). */
    public static final List<IBasicCPUData> FEED = new java.util.ArrayList<>();

    /** Loads page {@code pageIndex} of channel {@code channelId}; answers through the listener. */
    public void loadAd(int pageIndex, int channelId, boolean isShowAd) {
        // Page, channel and isShowAd are ignored here, unlike Mobads, which loads the asked page
        // of that channel; every load answers at once with a copy of FEED.
        if (FEED.isEmpty()) {
            listener.onAdError("no ad", 1);
        } else {
            listener.onAdLoaded(new java.util.ArrayList<>(FEED));
        }
    }

    /** What the SDK tells of a content-feed load and of the pages it opens. */
    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int errorCode);

        void onDisLikeAdClick(int position, String reason);

        void onLpCustomEventCallBack(HashMap<String, Object> data);

        void onExitLp();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
