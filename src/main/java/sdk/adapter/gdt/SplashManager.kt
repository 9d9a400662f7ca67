/*
 * Keeps one process-wide splash runner whose fetch, show and finish share the container, the
 * pending ad and the finish callback. Calls must come in the order fetch, then show. Finish may
 * come from the timeout, a listener or the caller, and may repeat.
 */
package sdk.adapter.gdt

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.qq.e.ads.splash.SplashAD
import com.vimedia.ad.common.ADParam

/**
 * Runs one GDT splash ad: [fetch] loads it for [container], [show] shows it once the container is
 * laid out (SplashLayoutListener, which also starts [timeoutTask]), and [finish] ends it on dismiss,
 * on failure or 6 s after it showed.
 */
class SplashManager private constructor() {

    lateinit var container: ViewGroup

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val timeoutTask = Runnable { finish() }

    @JvmField
    val agent = SplashAgent()

    private var splashAd: SplashAD? = null
    private var onFinish: Runnable? = null

    /** Fetches a splash ad for [adParam] (its code is the slot id); [onFinish] runs when the splash ends. */
    fun fetch(activity: Activity, container: ViewGroup, adParam: ADParam, onFinish: Runnable) {
        this.container = container
        this.onFinish = onFinish
        // Resets presented so that a new fetch does not inherit the previous splash's state.
        agent.presented = false
        agent.adParams[adParam.id] = adParam
        val ad = SplashAD(activity, adParam.code, GdtSplashListener(agent, adParam), 0)
        splashAd = ad
        // Loads the ad without showing it; nothing is displayed until show.
        ad.fetchAdOnly()
    }

    /** Shows the fetched ad once the container is laid out. */
    fun show() {
        // Before any fetch, or after finish, there is no ad, and show does nothing.
        val ad = splashAd ?: return
        container.viewTreeObserver.addOnGlobalLayoutListener(SplashLayoutListener(this, ad))
        container.requestLayout()
    }

    fun finish() {
        handler.removeCallbacks(timeoutTask)
        if (splashAd != null) {
            splashAd = null
            container.removeAllViews()
        }
        // The callback is cleared before it runs, so it runs at most once per fetch, even if
        // finish is called again.
        val callback = onFinish
        onFinish = null
        callback?.run()
    }

    companion object {
        private val shared by lazy { SplashManager() }

        @JvmStatic
        fun getInstance(): SplashManager = shared
    }
}
