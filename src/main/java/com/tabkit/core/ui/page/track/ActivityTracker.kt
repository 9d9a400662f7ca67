/*
 * Holds the page only through a weak reference, so it can be collected; current returns null once
 * it is gone, finishing or destroyed.
 */
package com.tabkit.core.ui.page.track

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the home page that the tab kit runs in, for the parts of the app that act on it. */
object ActivityTracker {

    private var home: WeakReference<Activity>? = null

    @JvmStatic
    fun attach(activity: Activity) {
        // A later attach replaces the earlier page.
        home = WeakReference(activity)
    }

    /** The attached home page while it is alive. */
    @JvmStatic
    fun current(): Activity? = home?.get()?.takeUnless { it.isFinishing || it.isDestroyed }
}
