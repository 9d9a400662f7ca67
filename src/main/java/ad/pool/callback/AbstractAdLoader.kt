/*
 * Base listener for loading one AdItem and writing the result into its AdConfig. A timeout logs
 * the time since creation and reports an ERROR status. bindAd stores the wrapper, stops the timer
 * and copies the param's source, ecpm and extras into the config. release stops the timer and
 * frees any bound wrapper, and subclasses supply priority and retryCount.
 */
package ad.pool.callback

import ad.load.impl.DefaultLabel as AdLoadType
import app.ad.base.VimediaAdListener
import app.ad.slot.AdConfig
import app.ad.slot.AdItem
import app.ads.adapter.AdStatusNotifier as NativeAdWrapper
import app.config.helper.AdHelper
import app.text.StringHelper
import app.text.builder.StringBuilderDecoder
import app.support.text.codec.core.ResourceStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus

abstract class AbstractAdLoader(open val stats: AdConfig, open val request: AdItem) :
    VimediaAdListener(request.name), AdCallback {

    /**
     * Null until bindAd runs, and reset to null when bindAd receives null.
     */
    var currentAd: NativeAdWrapper? = null


    override fun onTimeout() {
        super.onTimeout()
        val text = StringHelper.decode(byteArrayOf(), 67)
        val builder = StringBuilder()
            .append(StringHelper.decode(byteArrayOf(), 153)).append(elapsedSinceCreate())
        AdLoadType.AD.logInfo(
            logTag,
            StringBuilderDecoder.buildDecoded(byteArrayOf(), 230, builder)
        )
        notifyStatus(AdStatus.ERROR, text)
    }

    override val placement: AdItem
        get() = request

    override fun release() {
        cancelTimer()
        currentAd?.release()
    }

    override fun bindAd(ad: NativeAdWrapper?) {
        AdLoadType.AD.logInfo(
            StringHelper.decode(byteArrayOf(), 41),
            "${ResourceStringDecoder.decode(byteArrayOf(), 73)}${ad?.adId}"
        )
        currentAd = ad
        // A null ad returns here with the timer still running, so onTimeout can still fire.
        ad ?: return
        cancelTimer()
        ad.adParam?.also {
            stats.source = AdHelper.toAdSource(it)
            stats.level = it.ecpm

            // Each config extra is set on the ad param under its own key.
            stats.extras?.forEach { e ->
                it.setExtraInfo(e.key, e.value)
            }
        }
    }

    override fun onStatus(adStatus: AdStatus, text: String) {
        notifyStatus(adStatus, text)
    }

    companion object {
        init {
            ResourceStringDecoder.decode(byteArrayOf(), 29)
        }
    }
}
