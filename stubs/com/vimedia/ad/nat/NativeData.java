/*
 * Stand-in for com.vimedia.ad.nat.NativeData of the vimedia ad aggregator (not served): the content of a
 * loaded native ad, under the SDK's own (obfuscated) member names. The aggregator's stand-in fetches
 * nothing, so its ads are blank: empty texts, no icon, logo, images or media view. Only the members that
 * the project calls.
 */
package com.vimedia.ad.nat;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeData {

    public String mIconUrl = "";
    public Bitmap mLogoBitmap;
    public List<String> mImageList = new ArrayList<>();
    /** How the ad is drawn (the aggregator's render type name); "" for none. */
    public String renderType = "";

    private String title = "";
    private String desc = "";
    private String buttonText = "";
    private View mediaView;

    /** The title. */
    public String o0OO0ooO() {
        return title;
    }

    /** The description. */
    public String ooooOO() {
        return desc;
    }

    /** The call-to-action text. */
    public String o0oooo() {
        return buttonText;
    }

    /** The ad network's own media view, or null. */
    public View oOOo0O0() {
        return mediaView;
    }
}
