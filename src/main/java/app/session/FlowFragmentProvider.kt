/*
 * Builds the fragment for a news item in an ad-gated flow. It resolves a scene label from the item
 * title, reports whether the ad loader already holds a page for that scene, and then either
 * returns an UnlockAdVideoFragment carrying the scene, a listener and the flow path, or starts a
 * silent preload and fails. The flow path is built from the request lazily and shared by the
 * report, the fragment and FlowCallbacks. reset sets the launch options used to show the fragment.
 */
package app.session

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException
import ad.load.impl.AdLoader
import app.ad.slot.AdStatusObserver
import ad.load.impl.PageRegistry
import app.apk.store.EventReporter
import app.debug.cache.EventDispatcher
import app.config.model.AppConfig as FeedData
import app.fragment.host.FragmentFactory
import app.fragment.host.FlowRequest
import app.launch.intent.ActivityLauncher
import app.core.lock.text.label.resolveLabel
import app.web.event.VoidCallback
import app.text.StringHelper
import lib.strings.StringDecoder
import codec.text.StringCodec

/**
 * A Fragment Factory.
 */
class FlowFragmentProvider(
    val providerRef: FlowRequest
) : FragmentFactory {
    /**
     * The flow path, created on first use.
     */
    val flowPathLazy: Lazy<FlowPath> = lazy { providerRef.toFlowPath() }

    /**
     * Creates the fragment for the given item.
     *
     * @param newsItem The news item.
     * @param callbacks The completion callback.
     * @return The result.
     */
    override fun createFragment(newsItem: FeedData.NewsItem, callbacks: VoidCallback): Fragment {
        val scene = resolveLabel(newsItem.title)
        val adLoader = AdLoader.instance
        // hasPage drives both the reported status and the branch below, so the report always
        // matches the path taken.
        val hasPage = adLoader.hasPage(scene)
        // Reading the lazy value builds the flow path once, and the fragment branch reuses this
        // same instance.
        val flowKey = flowPathLazy.value.getFlowKey()
        val entry = PageRegistry.getInstance().getPage(scene)
        // With no registry entry for the scene, the type name falls back to a decoded default.
        val typeName = entry?.type ?: StringDecoder.decode(byteArrayOf(), 252)
        val status = if (hasPage) {
            StringDecoder.decode(byteArrayOf(), 184)
        } else {
            StringCodec.decode(byteArrayOf(), 219)
        }
        EventReporter.reportEvent(flowKey, status, scene, typeName, StringDecoder.decode(byteArrayOf(), 156))
        if (hasPage) {
            val flowPath = flowPathLazy.value
            // The fragment reports ad status through this listener. Ready, error and close only
            // dispatch events with the flow path's parameter, and only a click completes the
            // caller's callback.
            val listener = FlowCallbacks(callbacks, flowPath)

            val arguments = Bundle().apply {
                putString(UnlockAdVideoFragment.argKey, scene)
            }
            val fragment = UnlockAdVideoFragment().apply {
                this.arguments = arguments
                this.listener = listener
                this.flowPath = flowPath
            }

            return fragment
        } else {
            // Without a page, the scene is preloaded for a later attempt. The caller's callback is
            // completed before the throw, so callers get onComplete and then the exception.
            AdLoader.instance.preloadSilently(scene)
            callbacks.onComplete()
            val builder = StringHelper.newBuilder(scene)
            val message = StringHelper.appendDecoded(byteArrayOf(), 161, builder)
            // The message is the scene followed by a decoded suffix, and the exception code is
            // 0xd3.
            val exception = AdsException(0xd3, message)
            throw exception
        }
    }

    /**
     * Handles reset action.
     *
     * @param options The launch options.
     */
    override fun reset(options: ActivityLauncher) {
        options.extraCount = 1
        options.clearTop = false
        options.singleTop = true
        options.addToBackStack = false
    }

    /**
     * The flow callbacks.
     */
    class FlowCallbacks(
        val listener: VoidCallback,
        val flowPath: FlowPath
    ) : AdStatusObserver() {

        /**
         * Handles onReady action.
         */
        override fun onReady() {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (69 xor bs[0].toInt()).toByte()
            // The event carries flowPath.param, so every dispatch from this observer is tied to
            // the flow it was created for.
            EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), flowPath.param)
        }

        /**
         * Handles onError action.
         */
        override fun onError() {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (175 xor bs[0].toInt()).toByte()
            EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), flowPath.param)
        }

        /**
         * Handles onClicked action.
         */
        override fun onClicked() {
            listener.onComplete()
        }

        /**
         * Handles onClosed action.
         */
        override fun onClosed() {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (145 xor bs[0].toInt()).toByte()
            EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), flowPath.param)
        }
    }

}
