/*
 * Implements activity lifecycle callbacks but acts only in onActivityResumed, where an
 * AtomicBoolean latch limits the load to a single call. The shared instance comes from the
 * companion's lazy provider.
 */
package app.ad.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config.helper.ConfigHelper
import api.model.FeedTag
import strings.lookup.EncodedStringLookup
import util.lazy.base.jvm.LazyProvider
import java.util.concurrent.atomic.AtomicBoolean

// Starts config loading the first time a FeedTag activity is resumed.
class ForegroundTracker private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Latches to true after the first qualifying resume and is never cleared in the shown code, so
     * later resumes, including other FeedTag activities, do nothing.
     */
    var wasForegrounded = AtomicBoolean()

    override fun onActivityResumed(activity: Activity) {
        // Non-FeedTag activities leave the flag false, so loading waits for the first FeedTag
        // resume.
        if (!wasForegrounded.get() && activity is FeedTag) {
            wasForegrounded.set(true)

            ConfigHelper.startLoad()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        val instance by LazyProvider.create { ForegroundTracker() }

        init {
            // Decoded at class load; the result is not used.
            EncodedStringLookup.lookup(byteArrayOf(), 133)
        }
    }

}
