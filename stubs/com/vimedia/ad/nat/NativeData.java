/*
 * Stand-in for com.vimedia.ad.nat.NativeData of the vimedia ad aggregator (not served): the data of
 * one native (self-rendered) ad that an adapter fills and a view renders, with the listeners that
 * the adapter sets. Only the members that the project calls; registering views passes them to the
 * adapter's register listener, as the aggregator does. The aggregator's stand-in fetches nothing, so its
 * ads are blank: empty texts, no icon, logo, images or media view.
 */
package com.vimedia.ad.nat;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeData {

    /** Registers an ad's views for clicks and shows with its network (the adapter's side). */
    public interface o0OO0ooO {
        void o0oooo(ViewGroup registerView, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
    }

    /** The same register hook under its plain name. */
    public interface RegisterListener extends o0OO0ooO {
        void registerView(ViewGroup registerView, List<View> clickViews, FrameLayout.LayoutParams layoutParams);

        @Override
        default void o0oooo(ViewGroup registerView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
            registerView(registerView, clickViews, layoutParams);
        }
    }

    /** Told how an app download of the ad goes. */
    public interface DownloadListener {
        void onDownloadProgress(int progress);

        void onDownloadFailed(int code, String message);

        void onDownloadFinished();

        void onInstalled();
    }

    /** Told how the ad's video plays. */
    public interface oOOo0O0 {
    }

    /** The same media listener under its plain name. */
    public interface MediaListener extends oOOo0O0 {
    }

    public Object data;
    public Bitmap mLogoBitmap;
    public String mTitle = "";
    public String mDesc = "";
    public String mButtonText = "";
    public String mIconUrl = "";
    public final List<String> mImageList = new ArrayList<>();
    public String renderType = "";
    public View mediaView;
    public o0OO0ooO mRegisterListener;
    public DownloadListener mDownloadListener;
    public MediaListener mMediaListener;

    /** Registers the ad's views with its network through the adapter's register listener. */
    public void ooooOO0(ViewGroup registerView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        if (mRegisterListener != null) {
            mRegisterListener.o0oooo(registerView, clickViews, layoutParams);
        }
    }

    /** The title. */
    public String o0OO0ooO() {
        return mTitle;
    }

    /** The description. */
    public String ooooOO() {
        return mDesc;
    }

    /** The call-to-action text. */
    public String o0oooo() {
        return mButtonText;
    }

    /** The ad network's own media view, or null. */
    public View oOOo0O0() {
        return mediaView;
    }
}
