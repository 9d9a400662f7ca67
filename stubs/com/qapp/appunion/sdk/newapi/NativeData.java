// Stand-in for the qapp appunion SDK (not served): one loaded native ad. A blank ad: no title or image,
// and a plain media view made on first use; its listeners are kept, and a registered view reports its show.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import evtevel.ad.union.core.reward.AdInteractionHost;

import java.util.ArrayList;
import java.util.List;

public class NativeData {
    private final Context context;
    private MediaView mediaView;
    private AdInteractionHost.VideoListener videoListener;
    private AdInteractionHost.DownloadListener downloadListener;

    public NativeData(Context context) {
        this.context = context;
    }

    public MediaView getMediaView() {
        if (mediaView == null) {
            mediaView = new MediaView(context);
        }
        return mediaView;
    }

    public String getIconUrl() {
        return "";
    }

    public Bitmap getLogo() {
        return null;
    }

    public String getTittle() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getButtonDesc() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public void setVideoListener(AdInteractionHost.VideoListener listener) {
        videoListener = listener;
    }

    public void setDownLoadListener(AdInteractionHost.DownloadListener listener) {
        downloadListener = listener;
    }

    /** Registers the ad's view: it shows now; its clicks go to the listener. */
    public void registerView(ViewGroup parent, AdInteractionHost.InteractionListener listener) {
        parent.setOnClickListener(v -> listener.onClick());
        listener.onShow();
    }
}
