/*
 * Runs one timed ad load for a single placement and turns its outcomes into status notifications.
 * The constructor starts the timeout timer at once. A successful load sets the loaded flag and,
 * when the placement is available, reports the ad parameters and stores them in the pool under the
 * placement's label. Both a timeout and onLoadEnd finish with LOAD_END. onLoadEnd adds LOAD_FAILED
 * only when no success was seen, and it also cancels the timer.
 */
package app.ad.base

import ad.load.impl.DefaultLabel as LogModule
import app.ad.slot.AdItem
import app.log.Logger
import app.config.helper.AdHelper
import ad.loader.ContinuationResumeLambda as AdPool
import app.ads.adapter.AdStatusNotifier as NativeAdWrapper
import com.vimedia.ad.common.ADError as AdError
import app.sdk.ad.api.callback.AdLoadCallback
import app.text.StringHelper
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import strings.lookup.EncodedStringLookup

/**
 * 限时加载容器
 */
open class TimedAdLoader(
    val placement: AdItem, val timeoutMillis: Long = 30000
) : AdStatusNotifier(), AdLoadCallback {
    /**
     * Log tag used by every message here: a decoded prefix, then the placement name, then a
     * closing ']'.
     */
    val tag: String = StringHelper.appendWithChar(
        StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 139)), placement.name, ']'
    )
    /**
     * Runs during construction, so the countdown starts as soon as the object exists, with a
     * default of 30000 ms.
     */
    init {
        // 超时计时开始
        startTimer(timeoutMillis)
    }

    /**
     * Despite its name, this only logs the error's message; no listener is stored and no status is
     * sent.
     */
    fun setListener(error: AdError) {
        Logger.info(LogModule.AD, tag, EncodedStringLookup.lookup(byteArrayOf(), 31) + error.message())
    }

    override fun onLoadSuccess(param: ADParam?) {
        // Set before any notification, so a later onLoadEnd sees the success and skips
        // LOAD_FAILED.
        loaded.set(true)
        Logger.info(
            LogModule.AD, tag,
            StringHelper.appendDecoded(
                byteArrayOf(), 92,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 52)).append(elapsedSinceCreate())
            )
        )
        param?.apply {
            // The ad is cached only when the placement is still available; otherwise LOAD_SUCCESS
            // is still sent, but nothing is pooled.
            if (AdHelper.isAdAvailable(placement)) {
                AdHelper.reportStatus(this, AdStatus.SHOW_SUCCESS)
                //广告成功填充回调，准备缓存池
                AdPool.instance.put(placement.label, NativeAdWrapper(placement, this))
            }
        }
        notifyStatus(AdStatus.LOAD_SUCCESS)
    }

    /**
     * 标识正在加载中
     */
    fun markLoading(){
        // Logs the time elapsed since creation; neither the timer nor the loaded flag is touched.
        Logger.info(
            LogModule.AD, tag,
            StringHelper.appendDecoded(
                byteArrayOf(), 219,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 30)).append(elapsedSinceCreate())
            )
        )
        notifyStatus(AdStatus.LOADING)
    }

    override fun logAdShow(param: ADParam?, error: AdError?) {
        // With a null param the fixed fallback text is logged instead, and a null error appends
        // the text "null".
        val logParams = param?.let {
            EncodedStringLookup.lookup(byteArrayOf(), 201) + it.positionName +
                EncodedStringLookup.lookup(byteArrayOf(), 195) + it.type +
                EncodedStringLookup.lookup(byteArrayOf(), 46) + it.strategyName +
                EncodedStringLookup.lookup(byteArrayOf(), 13) + it.platformName +
                ByteStringDecoder.decode(byteArrayOf(), 95) + it.id +
                EncodedStringLookup.lookup(byteArrayOf(), 158) + it.ecpm
        } ?: ByteStringDecoder.decode(byteArrayOf(), 94)
        Logger.info(
            LogModule.AD,
            tag,
            EncodedStringLookup.lookup(byteArrayOf(), 121) + logParams +
                EncodedStringLookup.lookup(byteArrayOf(), 155) + error?.message()
        )
    }

    /**
     * Sends LOAD_FAILED with a reason text, then LOAD_END. It neither sets loaded nor cancels the
     * timer, so a later onLoadEnd still sends its own statuses.
     */
    override fun onTimeout() {
        Logger.info(LogModule.AD, tag, ByteStringDecoder.decode(byteArrayOf(), 236))
        notifyStatus(AdStatus.LOAD_FAILED, EncodedStringLookup.lookup(byteArrayOf(), 116))
        notifyStatus(AdStatus.LOAD_END)
    }

    override fun onLoadEnd(){
        Logger.info(
            LogModule.AD, tag,
            StringHelper.appendLookup(
                byteArrayOf(), 246,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 218)).append(elapsedSinceCreate())
            )
        )
        // Listeners see LOAD_FAILED before LOAD_END when onLoadSuccess never ran.
        if (!loaded.get()) {
            notifyStatus(AdStatus.LOAD_FAILED)
        }
        notifyStatus(AdStatus.LOAD_END)
        // Cancelled after the notifications so the pending timeout cannot fire onTimeout
        // afterwards.
        cancelTimer()
    }
}
