/*
 * Loads an ad for one slot through a shared request queue and reduces the outcome to a single
 * callback. load starts a timer with the configured delay, reports LOAD_START, adds itself to
 * AdRequestManager's pending queue and asks the manager to drain it. When LOAD_SUCCESS or
 * LOAD_FAILED arrives with no bound ad, it tries AdPool.instance.findOrCreateAd for the slot and
 * binds any result, then reports LOAD_SUCCESS or ERROR. release removes the loader from the global
 * pending queue and from its group's queue.
 */
package app.ad.load.core.pool.callback

import api.model.ResultCallback
import ad.load.impl.DefaultLabel
import app.ad.slot.AdConfig
import app.ad.slot.AdItem
import ad.pool.callback.AbstractAdLoader
import app.ads.adapter.AdStatusNotifier as NativeAdWrapper
import ad.loader.ContinuationResumeLambda as AdPool
import ad.manager.AdRequestManager
import app.support.text.codec.core.ResourceStringDecoder
import app.text.StringHelper
import strings.cipher.StringCipher
import com.vellafen.apiimpl.ad.entity.AdStatus

internal class AdLoader(
    val adConfig: AdConfig,
    val adSlot: AdItem,
    val callback: ResultCallback<AdStatus, String>
) : AbstractAdLoader(adConfig, adSlot) {

    override val logTag = StringHelper.appendTextAndChar(
        StringBuilder().append(ResourceStringDecoder.decode(byteArrayOf(), 50)),
        adSlot.name,
        ']'
    )

    /**
     * Runs the base binding first, then sets lock status 1; a null wrapper or a null adParam skips
     * this through the safe calls.
     */
    override fun bindAd(adWrapper: NativeAdWrapper?) {
        super.bindAd(adWrapper)
        adWrapper?.adParam?.setLockStatus(1)
    }

    override val placement: AdItem
        get() = adSlot

    override fun onStatusChanged(status: AdStatus, adKey: String) {
        DefaultLabel.info(
            logTag,
            StringHelper.appendDecodedThen(
                byteArrayOf(), 37,
                StringBuilder().append(ResourceStringDecoder.decode(byteArrayOf(), 111)).append(status),
                adKey
            )
        )
        // Success depends on whether an ad ends up bound, not on which status arrived. For
        // example, LOAD_FAILED with currentAd already set still yields LOAD_SUCCESS with an empty
        // message. LOAD_SUCCESS with no ad in the pool yields ERROR, and its message stays empty
        // because err is filled only for LOAD_FAILED.
        if (status == AdStatus.LOAD_SUCCESS || status == AdStatus.LOAD_FAILED) {
            var err = ""
            var success = true
            // Without an attached ad, fall back to one already cached in the pool
            if (currentAd == null) {
                val findAd = AdPool.instance.findOrCreateAd(adSlot)
                if (findAd == null) {
                    success = false
                    if (status == AdStatus.LOAD_FAILED) {
                        err = StringHelper.appendDecoded(
                            byteArrayOf(), 226,
                            StringBuilder().append(StringCipher.decode(byteArrayOf(), 215)).append(adSlot.name)
                        )
                    }
                } else {
                    // bindAd is the override above, so a pooled ad also gets lock status 1.
                    bindAd(findAd)
                }
            }
            DefaultLabel.info(
                logTag,
                StringHelper.appendDecodedAndText(
                    byteArrayOf(), 38,
                    StringBuilder().append(StringCipher.decode(byteArrayOf(), 173)).append(success),
                    err
                )
            )
            if (success) {
                callback.onResult(AdStatus.LOAD_SUCCESS, err)
            } else {
                callback.onResult(AdStatus.ERROR, err)
            }
        } else {
            // Any other status, including LOAD_START from load, is forwarded unchanged along with
            // adKey.
            callback.onResult(status, adKey)
        }
    }

    override val stats: AdConfig get() = adConfig
    /**
     * These getters read adConfig on every access instead of storing copies.
     */
    override val retryCount: Int get() = adConfig.weight
    override val priority: Int get() = adConfig.priority
    /**
     * Cancels the timer after the base release, then removes this loader from the global pending
     * queue and, when findGroup returns a group, from that group's queue too.
     */
    override fun release() {
        super.release()
        cancelTimer()
        val manager = AdRequestManager.instance
        manager.pendingQueue.queue.remove(this)
        val group = manager.findGroup(this)
        if (group != null) {
            group.pending.queue.remove(this)
        }
    }

    fun load() {
        // The timer starts before the loader joins the queue, so its delay also counts the time
        // spent waiting there.
        startTimer(adConfig.delay)
        val manager = AdRequestManager.instance
        onStatusChanged(AdStatus.LOAD_START, "")
        manager.pendingQueue.queue.add(this)
        manager.drainQueue()
    }
}
