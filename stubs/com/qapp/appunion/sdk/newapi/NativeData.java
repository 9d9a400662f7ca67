// Stand-in for the qapp appunion SDK (not served): one loaded native ad. A blank ad: no title or image,
// and a plain media view made on first use.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;

public class NativeData {
    private final Context context;
    private MediaView mediaView;

    public NativeData(Context context) {
        this.context = context;
    }

    public MediaView getMediaView() {
        if (mediaView == null) {
            mediaView = new MediaView(context);
        }
        return mediaView;
    }
}
