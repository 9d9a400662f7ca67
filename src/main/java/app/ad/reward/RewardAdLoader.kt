/*
 * Shows and loads ads and turns their lifecycle events into AdStatus values for a caller's lambda.
 * showAd hands an inline ad to the loader, using a host built from the container. loadAd either
 * reports a reward and close at once or opens a dialog fragment wired to an AdStatusCallback.
 * AdStatusCallback is the bridge: each override logs under one shared tag and passes the matching
 * status to the lambda.
 */
package app.ad.reward

import android.view.ViewGroup
import app.debug.cache.AppProxy as ADCache
import app.common.base.tools.log.logH
import app.log.Logger
import ad.load.impl.AdLoader as LoadHelper
import ad.load.impl.PageRegistry as AdCacheHelper
import app.ui.host.HostFactory
import app.events.click.ViewCreator
import app.ad.dialog.AdDialogFragment
import app.support.text.codec.cipher.TextCipher
import common.ad.render.AdRequest
import androidx.lifecycle.LifecycleOwner
import lib.strings.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random
import androidx.fragment.app.FragmentManager

object RewardAdLoader {

    /** The loader, as callers ask for it. */
    @JvmStatic
    val instance: RewardAdLoader
        get() = this

    /**
     * Wraps a plain lambda so it can go where notifier-style callbacks are expected; ERROR carries
     * no text, so the error message reaches only the log.
     */
    class AdStatusCallback(val callback: (AdStatus) -> Unit) : CallbackRegistry() {
        override fun onReward() {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 214)).d(TextCipher.decode(byteArrayOf(), 178))
            callback.invoke(AdStatus.REWARD)
        }

        override fun onNormal() {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 214)).d(StringDecoder.decode(byteArrayOf(), 58))
            callback.invoke(AdStatus.NORMAL)
        }

        override fun onClick() {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 214)).d(StringDecoder.decode(byteArrayOf(), 85))
            callback.invoke(AdStatus.CLICK)
        }

        override fun onClose() {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 214)).d(TextCipher.decode(byteArrayOf(), 3))
            callback.invoke(AdStatus.CLOSE)
        }

        override fun onError(message: String) {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 214)).d(StringDecoder.decode(byteArrayOf(), 231) + message)
            callback.invoke(AdStatus.ERROR)
        }

        override fun onLoadSuccess() {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 214)).d(TextCipher.decode(byteArrayOf(), 100))
            callback.invoke(AdStatus.LOAD_SUCCESS)
        }

        override fun onLoadEnd() {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 214)).d(StringDecoder.decode(byteArrayOf(), 94))
            callback.invoke(AdStatus.LOAD_END)
        }

    }

    @JvmField
    var requestCount = 0

    /**
     * Loads an ad sized into the given container and reports every status straight to callback;
     * adRequest defaults to a fresh AdRequest.
     */
    fun showAd(
        id: String,
        container: ViewGroup,
        manager: LifecycleOwner,
        adRequest: AdRequest = AdRequest(),
        creator: ViewCreator?,
        callback: (AdStatus) -> Unit,
    ) {
        LoadHelper.instance.loadSized(
            id,
            HostFactory.create(container),
            manager,
            adRequest,
            onResult = EventForwarder { callback(it) }
        )
    }

    /**
     * When ADCache reports started, reports REWARD then CLOSE without showing anything. Otherwise
     * it shows the ad for id as a dialog on the given FragmentManager, with statuses reaching
     * callback through AdStatusCallback.
     */
    fun loadAd(id: String, args: FragmentManager, callback: (AdStatus) -> Unit) {
        val statusCallback = AdStatusCallback(callback)
        val hotLoad = ADCache.isStarted()
        if (hotLoad) {
            logH(StringDecoder.decode(byteArrayOf(), 89))
        }
        val ad = AdCacheHelper.instance().getPage(id)
        if (ad != null) {
            // The cached ad's type is read but not used further.
            val type = ad.type
        }
        // REWARD is sent before CLOSE, both synchronously, so a caller that tears down on CLOSE
        // has already handled the reward.
        if (hotLoad) {
            statusCallback.onReward()
            statusCallback.onClose()
        } else {
            val tag = AdDialogFragment.createFragment(AdDialogFragment.Config(id,
                true,
                false,
                true),
                EventDispatcher(statusCallback))
            // The tag prefix is stored XOR-chained and decoded at runtime.
            val prefix = byteArrayOf()
            for (i in 15 downTo 1) {
                prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
            }
            prefix[0] = (0xC0 xor prefix[0].toInt()).toByte()
            // A random suffix from 1 to 100 is appended to the tag, for example the prefix
            // followed by 42, so repeated shows usually get different tags.
            tag.show(args, "${String(prefix, Charsets.UTF_8)}${(1..100).random(Random)}")
        }
    }


}
