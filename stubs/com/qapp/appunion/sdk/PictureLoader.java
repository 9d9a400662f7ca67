// Stand-in for the qapp appunion SDK (not served): the picture loader's listener, through which a
// loaded picture (or a failed load) is answered.
package com.qapp.appunion.sdk;

import android.graphics.Bitmap;

public class PictureLoader {

    public interface PictureLoadListener {
        void onPictureLoaded(Bitmap bitmap);

        void onLoadFailed();
    }
}
