/*
 * Drives a queue of splash ad sources. next removes the first remaining loader and runs it. Each
 * loader builds its ADParam through request, whose listener calls next on a load or open failure
 * and end on close. The ended flag makes end run once, and every async callback checks it, so late
 * results from an abandoned source do nothing. adShowing turns true only when a source puts an ad
 * on screen, and LaunchActivity reads it to decide whether the timeout may end the splash.
 */
package app.ui.launch

import ad.common.core.manager.AdContainer
import ad.headline.ui.MessageSplashAd
import ad.headline.ui.NativeSplashAd
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.libAD.HeadlineNativeAD.TTCountDownView
import com.libAD.adapter.HeadlineAdapter
import com.vimedia.ad.common.ADParam
import sdk.adapter.gdt.SplashManager

/**
 * The splash ad: asks the ad sources one after another (headline native splash, headline feed
 * "message" splash, GDT splash) until one of them shows an ad, in [container]. [onEnd] runs once,
 * when that ad is over, when no source has one, or when [end] is called.
 */
class SplashAdLoader(
    private val activity: Activity,
    private val container: ViewGroup,
    private val onEnd: () -> Unit,
) {

    /**
     * The queue order is the order in which sources are tried. Each source is removed as it is
     * tried, so none runs twice.
     */
    private val sources = ArrayDeque(listOf(::loadNativeSplash, ::loadMessageSplash, ::loadGdtSplash))
    /**
     * Created on first use and shared by the two headline sources.
     */
    private val adNative: TTAdNative by lazy { TTAdSdk.getAdManager().createAdNative(activity) }
    /**
     * Set only by end. Every callback checks it, so nothing acts after the splash has ended.
     */
    private var ended = false

    /** True while an ad is on the screen. */
    var adShowing = false
        private set

    fun start() = next()

    /** Ends the splash ad: drops the ad that still loads and runs [onEnd]. */
    fun end() {
        // end can be called by the listener, the timeout, the GDT callback and onDestroy; only the
        // first call reaches onEnd.
        if (ended) return
        ended = true
        adShowing = false
        // NativeSplashAd is a shared instance that the native source configures, so it is reset
        // whichever source was active.
        NativeSplashAd.getInstance().reset()
        onEnd()
    }

    private fun next() {
        if (ended) return
        // An empty queue means every source failed, so the splash ends with no ad.
        val source = sources.removeFirstOrNull()
        if (source == null) end() else source()
    }

    /** A request of ad [position]: it fails over to the next source, or ends the splash once its ad closes. */
    private fun request(position: String, onLoaded: () -> Unit = {}): ADParam {
        val param = ADParam(position, position)
        param.setStatusListener(object : ADParam.StatusListener {
            // Kept per request, so each source's failure or close is acted on once, even if its
            // status is reported again.
            private var over = false

            override fun onStatusChanged(param: ADParam, status: Int) {
                // ended covers statuses that arrive after the splash ended another way, such as
                // through the timeout.
                if (over || ended) return
                when (status) {
                    // Load success only runs the source's hook; it neither advances nor ends. Only
                    // the GDT source passes a hook that does something.
                    ADParam.STATUS_LOAD_SUCCESS -> onLoaded()
                    // Either failure moves to the next source. For example, if the native ad
                    // fails, the message splash is asked next, then GDT, and after that the splash
                    // ends.
                    ADParam.STATUS_LOAD_FAIL, ADParam.STATUS_OPEN_FAIL -> {
                        over = true
                        next()
                    }
                    // A close means a shown ad is over, so the whole splash ends instead of trying
                    // more sources.
                    ADParam.STATUS_CLOSED -> {
                        over = true
                        end()
                    }
                }
            }
        })
        return param
    }

    /**
     * Requests a single ad, with the slot's code id taken from the param.
     */
    private fun adSlot(param: ADParam): AdSlot = AdSlot.Builder().setCodeId(param.code).setAdCount(1).build()

    private fun loadNativeSplash() {
        val splash = NativeSplashAd.getInstance()
        val param = request(POSITION_NATIVE)
        splash.adParam = param
        splash.adSlotId = param.code
        // The splash layout goes into the container before the request, and bindAd fills it once
        // the picture arrives.
        splash.inflateSplashLayout(activity, AdContainer(activity, container))
        adNative.loadNativeAd(adSlot(param), object : TTAdNative.NativeAdListener {
            override fun onError(code: Int, message: String) {
                Log.i(HeadlineAdapter.TAG, "HeadlineNativeSplash load failed: $code $message")
                splash.finishAd(false)
            }

            override fun onNativeAdLoad(ads: List<TTNativeAd>) {
                val ad = ads.firstOrNull()
                val imageUrl = ad?.imageList?.firstOrNull()?.imageUrl
                // An ad with no first image URL is handled like a failed load, because this splash
                // is shown as a single picture.
                if (ad == null || imageUrl == null) {
                    splash.finishAd(false)
                    return
                }
                // The ad is marked loaded as soon as its data arrives, before its picture. The
                // native request's load-success hook is empty.
                param.setStatusLoadSuccess()
                Glide.with(activity).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The picture can arrive after the timeout or onDestroy has ended the
                        // splash; in that case it is dropped.
                        if (ended) return
                        // adShowing becomes true only once the picture is bound, so the timeout
                        // can still end the splash while the picture loads.
                        adShowing = true
                        splash.bindAd(activity, ad, resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (!ended) splash.finishAd(false)
                    }

                    // No placeholder is used, so there is nothing to clear.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }
        })
    }

    private fun loadMessageSplash() {
        // Each attempt gets a fresh MessageSplashAd, unlike the shared native splash instance.
        val splash = MessageSplashAd()
        val param = request(POSITION_MESSAGE)
        splash.adParam = param
        adNative.loadFeedAd(adSlot(param), object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) {
                Log.i(HeadlineAdapter.TAG, "HeadlineMessageSplash load failed: $code $message")
                MessageSplashAd.finishAd(splash, false)
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                val ad = ads.firstOrNull()
                // A load that arrives after the splash has ended is also finished as a failure, so
                // that ad is never shown.
                if (ad == null || ended) {
                    MessageSplashAd.finishAd(splash, false)
                    return
                }
                param.setStatusLoadSuccess()
                showMessageSplash(splash, ad)
            }
        })
    }

    /** Lays out a feed ad as a full-screen splash: its picture, its title and the skip countdown. */
    private fun showMessageSplash(splash: MessageSplashAd, ad: TTFeedAd) {
        // Builds a RelativeLayout in code, with a full-size cropped picture, the title pinned to
        // the bottom and the countdown at the end edge, then adds it to the container.
        val root = RelativeLayout(activity)
        val picture = ImageView(activity)
        picture.scaleType = ImageView.ScaleType.CENTER_CROP
        root.addView(picture, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        val title = TextView(activity)
        title.text = ad.title
        root.addView(title, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        })
        val countDown = TTCountDownView(activity)
        root.addView(countDown, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
        })
        splash.rootLayout = root
        splash.verticalImageView = picture
        splash.titleView = title
        splash.countDownView = countDown
        countDown.setCountDownTimerListener(object : TTCountDownView.ooooOO {
            // a() finishes the ad with true, the same as tapping the countdown; b() is left empty.
            override fun a() = MessageSplashAd.finishAd(splash, true)

            override fun b() {
            }
        })
        countDown.setOnClickListener { MessageSplashAd.finishAd(splash, true) }
        // With no image URL, the picture stays empty but the ad still shows its title and
        // countdown.
        ad.imageList?.firstOrNull()?.imageUrl?.let { Glide.with(activity).load(it).into(picture) }
        // The whole root serves as both the click area and the creative-click area, so either kind
        // of tap reports a click through MessageSplashAd.
        ad.registerViewForInteraction(root, root, object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: android.view.View, ad: TTNativeAd) = MessageSplashAd.reportClick(splash, splash.adParam)

            override fun onAdCreativeClick(view: android.view.View, ad: TTNativeAd) = MessageSplashAd.reportClick(splash, splash.adParam)

            override fun onAdShow(ad: TTNativeAd) {
                splash.adShown = true
                splash.adParam?.onADShow()
            }
        })
        // The view and both flags are set before the countdown starts, so adShowing is already
        // true if the timeout checks it.
        container.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        splash.isShowing = true
        adShowing = true
        countDown.o0oooo()
    }

    private fun loadGdtSplash() {
        // The GDT ad is shown only from the load-success hook, and adShowing is set just before
        // it.
        val param = request(POSITION_GDT) {
            adShowing = true
            SplashManager.getInstance().show()
        }
        // The lambda given to fetch ends the splash whenever SplashManager invokes it, in addition
        // to the listener's close handling.
        SplashManager.getInstance().fetch(activity, container, param) { end() }
    }

    companion object {
        /**
         * Each position name is passed twice to ADParam, and the param's code becomes the ad
         * slot's code id.
         */
        const val POSITION_NATIVE = "splash"
        const val POSITION_MESSAGE = "msgSplash"
        const val POSITION_GDT = "gdtSplash"
    }
}
