// Stand-in for AndroidAutoSize (me.jessyan:autosize), which is not served: the listener told around the
// adaptation of each page; only the members the app calls.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
