/*
 * Tracks when the app leaves the foreground through activity lifecycle callbacks, and shows an ad
 * dialog when an activity resumes after more than twenty seconds away. onActivityStopped records
 * the moment and whether the process left the foreground. onActivityResumed compares the elapsed
 * time with the threshold, then clears the flag. The two fields persist across callbacks, and
 * get() hands out one lazily created instance. Ad results come back through AdStatusConsumer,
 * which logs each status and tracks an event for two of them.
 */
package app.battery.charge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.base.ui.ad.dialog.EnvelopeAnimationListener
import androidx.core.util.Consumer
import app.ad.dialog.AdDialogFragment
import app.open.main.util.AdStatusNotifier
import app.clean.process.ProcessUtils
import app.debug.cache.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import o00ooo.oo0OoOOO.o0oooo

/**
 * Background lifecycle tracker for delayed ad triggers.
 * Shows an ad when the app returns after more than 20 seconds in the background.
 */
class BackgroundAdLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    companion object {
        //如果应用在后台超过该时间，则报广告
        private const val BACKGOURND_AD_DURATION = 20 * 1000L

        /**
         * Created on the first call to get() and reused after that; Kotlin's lazy delegate is
         * synchronized by default.
         */
        private val sharedState: BackgroundAdLifecycleCallbacks by lazy { BackgroundAdLifecycleCallbacks() }; fun get(): BackgroundAdLifecycleCallbacks = sharedState

        init {
            ByteStringDecoder.decode(byteArrayOf(), 168)
        }
    }

    /**
     * Set at each stop that happens while wasInBackground is false, and read only on resume.
     */
    private var backgroundedAtMillis: Long = 0L
    /**
     * Set to true once a stop finds the process out of the foreground, and reset on every resume.
     */
    private var wasInBackground = false

    /**
     * A stateless object, so the same callback instance is passed to every dialog.
     */
    private object AdStatusConsumer : Consumer<AdStatus> {
        override fun accept(it: AdStatus?) {
            AdStatusNotifier.log(
                source = o0oooo.oOOoOo00(byteArrayOf(), 242),
                msg = o0oooo.oOOoOo00(byteArrayOf(), 4) + it
            )
            // Statuses are matched by their ordinal
            when (it?.ordinal) {
                // Ordinals 3 and 4 each fire one tracked event; any other ordinal, or a null
                // status, is only logged.
                3 -> EventDispatcher.instance.track(ByteStringDecoder.decode(byteArrayOf(), 133))
                4 -> EventDispatcher.instance.track(o0oooo.oOOoOo00(byteArrayOf(), 251))
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    /**
     * Logs the flag and the elapsed time on every resume, even when no ad follows.
     */
    override fun onActivityResumed(activity: Activity) {
        AdStatusNotifier.log(
            source = ByteStringDecoder.decode(byteArrayOf(), 37),
            msg = ByteStringDecoder.decode(byteArrayOf(), 27) + wasInBackground + ByteStringDecoder.decode(byteArrayOf(), 4) + (System.currentTimeMillis() - backgroundedAtMillis)
        )
        // Example: a stop at 100,000 ms and a resume at 125,000 ms give 25,000 > 20,000, so the ad
        // is shown if the flag is set.
        if (wasInBackground && (System.currentTimeMillis() - backgroundedAtMillis > BACKGOURND_AD_DURATION)) {
            // The activity must be a FragmentActivity to host the dialog; an activity that is not
            // both types skips the ad but still clears the flag below.
            if (activity is FragmentActivity && activity is EnvelopeAnimationListener) {
                showAdOnReturn(activity)
            }
        }
        // Cleared unconditionally, so the next stop starts a fresh timing window.
        wasInBackground = false
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // Keeps the first departure's timestamp: later stops while already backgrounded leave it
        // unchanged, so elapsed time counts from the first one.
        if (!wasInBackground) {
            // A stop while the process is still in the foreground leaves the flag false, so the
            // next stop records the time again.
            wasInBackground = !ProcessUtils.isAppInForeground
            backgroundedAtMillis = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Builds the dialog with AdStatusConsumer as its result callback, and shows it under a tag
     * that ends in '#' plus the ad type.
     */
    private fun showAdOnReturn(activity: FragmentActivity) {
        AdStatusNotifier.log(
            source = o0oooo.oOOoOo00(byteArrayOf(), 183),
            msg = o0oooo.oOOoOo00(byteArrayOf(), 166)
        )
        val adType = o0oooo.oOOoOo00(byteArrayOf(), 117)
        val adDialog = AdDialogFragment.newInstance(adType, callback = AdStatusConsumer)
        val fragmentManager = activity.supportFragmentManager
        // Decode the inline string bytes
        val tagBytes = byteArrayOf()
        var index = 15
        while (index >= 1) {
            tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
            index--
        }
        tagBytes[0] = (tagBytes[0].toInt() xor 192).toByte()
        // The result is subscribed with no handlers of its own, so outcomes are observed through
        // AdStatusConsumer.
        adDialog.showForResult(fragmentManager, String(tagBytes, Charsets.UTF_8) + '#' + adType).subscribe()
    }
}
