/*
 * Serializes ad loads for one placement. Callers' callbacks wait in pending, and tryLoad takes one
 * at a time. It either serves the callback from a cached pool ad or starts one SDK load guarded by
 * the loading flag. When the queue is empty and prepare is true, tryLoad may build an
 * AdLoadSession from the slot configuration as a preload. Load results come back through the inner
 * LoadListener, which forwards each status to its callback. On LOAD_END the listener clears
 * loading, unregisters itself from the strategy map and calls requestLoad again, which drains the
 * queue one callback per finished load.
 */
package app.ad.core.load.pool.manager

import android.text.TextUtils
import android.util.Log
import ad.load.impl.DefaultLabel
import ad.load.impl.PageRegistry as AppConfig
import app.ad.slot.AdConfig
import app.log.Logger
import ad.pool.callback.AdCallback
import app.ad.load.core.pool.callback.AdLoader as PooledAdCallback
import app.ad.base.TimedAdLoader
import ad.loader.AdLoadSession
import ad.loader.ContinuationResumeLambda as AdPool
import app.ad.queue.AdQueue
import com.vimedia.ad.common.ADError as AdLoadError
import app.mediation.sdk.loader.AdManagerHelper
import lib.strings.StringDecoder
import app.text.StringHelper
import codec.text.TextDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.jni.ADNative
import java.util.concurrent.atomic.AtomicBoolean

class AdLoader(val placementId: String) {
    val logTag = StringDecoder.decode(byteArrayOf(), 146) + placementId + "]"
    /**
     * Callbacks waiting their turn. A pooled callback is re-added here when a load is already
     * running, so it is retried after the current load ends.
     */
    val pending = AdQueue<AdCallback>()
    /**
     * Set to true just before an SDK load starts and cleared only by LoadListener on LOAD_END, so
     * any tryLoad call in between takes the busy branch.
     */
    var loading = AtomicBoolean(false)

    fun requestLoad(prepare: Boolean) {
        Logger.info(DefaultLabel.INFO, logTag, StringHelper.buildString(
            StringBuilder().append(TextDecoder.decode(byteArrayOf(), 74)).append(prepare).append('['),
            placementId, ']'
        ))
        tryLoad(prepare)
    }

    fun tryLoad(prepare: Boolean) {
        Logger.info(DefaultLabel.INFO, logTag, StringHelper.buildString(
            StringBuilder().append(TextDecoder.decode(byteArrayOf(), 62)).append(prepare)
                .append(StringDecoder.decode(byteArrayOf(), 98)).append(pending.queue.size)
                .append(TextDecoder.decode(byteArrayOf(), 99)), placementId, ']'
        ))
        // poll returns null on an empty queue, and that is the only case where a preload session
        // may be built.
        var callback: AdCallback? = pending.queue.poll()
        if (callback == null && prepare) {
            val pool = AdPool.instance
            val itemList = AppConfig.instance().slotConfig()
            if (itemList == null) {
                Logger.info(DefaultLabel.INFO, StringDecoder.decode(byteArrayOf(), 43), StringDecoder.decode(byteArrayOf(), 30))
            } else {
                val item = itemList.findByType(placementId, 2)
                if (item == null) {
                    Logger.info(DefaultLabel.INFO, TextDecoder.decode(byteArrayOf(), 94), StringDecoder.decode(byteArrayOf(), 84) + placementId)
                } else {
                    // A preload is skipped when the config is disabled or when the pool reports
                    // canShow for the item. Otherwise the item's name, type or label must appear
                    // in the config's names, tags or keys. For example, an item whose label is in
                    // keys but whose name is not in names still gets a session.
                    val ready: Boolean
                    if (!AppConfig.instance().enabled) {
                        Logger.info(DefaultLabel.INFO, TextDecoder.decode(byteArrayOf(), 227), StringDecoder.decode(byteArrayOf(), 59) + item.label)
                        ready = false
                    } else if (pool.canShow(item)) {
                        Logger.info(DefaultLabel.INFO, TextDecoder.decode(byteArrayOf(), 141), StringDecoder.decode(byteArrayOf(), 122) + item.label)
                        ready = false
                    } else
                        ready = AppConfig.instance().names.contains(item.name) || AppConfig.instance().tags.contains(item.type) || AppConfig.instance().keys.contains(item.label)
                    if (ready)
                        callback = AdLoadSession(AdConfig(item.name), item, null)
                    else
                        Logger.info(DefaultLabel.INFO, StringDecoder.decode(byteArrayOf(), 109), StringDecoder.decode(byteArrayOf(), 2) + placementId)
                }
            }
        }
        if (callback == null) {
            Logger.info(DefaultLabel.INFO, logTag, StringDecoder.decode(byteArrayOf(), 216))
            return
        }
        // Captured once here, because callback is reassigned nowhere below but pooled is reused
        // for re-queueing and for the requestLoad flag.
        val pooled = callback is PooledAdCallback
        val needLoad: Boolean
        if (callback !is PooledAdCallback) {
            Logger.info(DefaultLabel.INFO, logTag, StringDecoder.decode(byteArrayOf(), 105))
            needLoad = true
        } else {
            // With a cached ad, the callback is finished at once with LOAD_SUCCESS then LOAD_END,
            // and requestLoad(true) moves on without any SDK load.
            val cached = AdPool.instance.findOrCreateAd(callback.adSlot)
            if (cached != null) {
                Logger.info(DefaultLabel.INFO, logTag, TextDecoder.decode(byteArrayOf(), 95) + cached.ecpm)
                callback.bindAd(cached)
                callback.onStatus(AdStatus.LOAD_SUCCESS)
                callback.onStatus(AdStatus.LOAD_END)
                requestLoad(pooled)
                needLoad = false
            } else {
                Logger.info(DefaultLabel.INFO, logTag, TextDecoder.decode(byteArrayOf(), 104))
                needLoad = true
            }
        }
        Logger.info(DefaultLabel.INFO, logTag, StringDecoder.decode(byteArrayOf(), 3) + needLoad + TextDecoder.decode(byteArrayOf(), 102) + loading.get())
        if (needLoad) {
            // While busy, pooled callbacks go back into the queue, and any other callback fails
            // right away with ERROR.
            if (loading.get()) {
                Logger.info(DefaultLabel.INFO, logTag, StringDecoder.decode(byteArrayOf(), 165))
                if (pooled)
                    pending.queue.add(callback)
                else
                    callback.onStatus(AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 218))
                return
            }
            val loadMonitor = callback.placement
            Logger.info(DefaultLabel.INFO, logTag, TextDecoder.decode(byteArrayOf(), 51) + loadMonitor)
            // A preload session is dropped if the slot config matches its placement and the pool
            // can already show it. It reports LOAD_FAILED and LOAD_END, and then continues with
            // prepare false so no new preload is built.
            if (callback is AdLoadSession) {
                val itemList = AppConfig.instance().slotConfig()
                if (itemList?.matchesType(loadMonitor) == true && AdPool.instance.canShow(loadMonitor)) {
                    Logger.info(DefaultLabel.INFO, logTag, TextDecoder.decode(byteArrayOf(), 182))
                    callback.onStatus(AdStatus.LOAD_FAILED, TextDecoder.decode(byteArrayOf(), 47))
                    callback.onStatus(AdStatus.LOAD_END)
                    requestLoad(false)
                    return
                }
            }
            // Set before calling the SDK, so a status callback that runs tryLoad before LOAD_END
            // sees the loader as busy.
            loading.set(true)
            val priority = callback.priority
            val retryCount = callback.retryCount
            Logger.info(DefaultLabel.INFO, logTag, StringHelper.decodeInto(byteArrayOf(), 201, StringBuilder(), priority).append(StringDecoder.decode(byteArrayOf(), 46)).append(retryCount).toString())
            // Register the listener under the placement's strategy, then start the load;
            // a negative session id is an error code
            val helper = AdManagerHelper.instance()
            val name = loadMonitor.name
            val listener: TimedAdLoader = LoadListener(callback)
            val strategyName = ADNative.getStrategyName(name)
            Log.i("ad-manager", " loadAD -- " + strategyName)
            val error: AdLoadError
            if (!TextUtils.isEmpty(strategyName)) {
                helper.listeners.put(strategyName, listener)
                // The short overload is used only when both values are zero or below. For example,
                // priority 0 with retryCount 3 goes through the three-argument call.
                val loadAD = if (priority <= 0 && retryCount <= 0)
                    ADManager.getInstance().loadAD(name)
                else
                    ADManager.getInstance().loadAD(name, priority, retryCount)
                Log.i("ad-manager", " loadAD --   sessionId = " + loadAD)
                // A non-negative session id means the load started, so the listener stays
                // registered and loading stays true until LOAD_END arrives.
                if (loadAD >= 0) {
                    listener.markLoading()
                    return
                }
                // Negative ids map to fixed errors, for example -2 to "ad is loading". An unlisted
                // value such as -7 gives code "-7" with an empty message.
                error = when (loadAD) {
                    -1 -> AdLoadError("-1", "no this position", "", "")
                    -2 -> AdLoadError("-2", "ad is loading", "", "")
                    -3 -> AdLoadError("-3", "max limit", "", "")
                    -4 -> AdLoadError("-4", "can load sid is null", "", "")
                    -5 -> AdLoadError("-5", "load placement is error", "", "")
                    else -> AdLoadError("$loadAD", "", "", "")
                }
                Log.i("ad-manager", " loadAD --   error \uff1a " + error.describe())
            } else {
                // An empty strategy name is reported like code -1, and no listener is registered
                // for it.
                error = AdLoadError("-1", "no this position", "", "")
            }
            // Both failure paths hand the error to the listener and end it instead of returning
            // directly, so the callback hears about the failure through the listener.
            listener.setListener(error)
            listener.onLoadEnd()
        }
    }

    /**
     * One instance per started load, stored in the helper's listeners map under the placement's
     * strategy name.
     */
    inner class LoadListener(val callback: AdCallback) : TimedAdLoader(callback.placement) {
        override fun onStatusChanged(status: AdStatus, message: String) {
            super.onStatusChanged(status, message)
            callback.onStatus(status, message)
            when (status) {
                AdStatus.LOAD_END -> {
                    // Cleared before requestLoad below, so the next queued callback can start its
                    // own load.
                    loading.set(false)
                    val helper = AdManagerHelper.instance()
                    val strategyName = ADNative.getStrategyName(callback.placement.name)
                    if (!TextUtils.isEmpty(strategyName)) {
                        // Unregisters by storing null under the strategy name rather than removing
                        // the key.
                        helper.listeners.put(strategyName, null)
                    }
                    // A new preload is prepared only after a pooled callback's load ended with
                    // loaded set. A failed pooled load passes false and only drains the queue.
                    requestLoad(loaded.get() && callback is PooledAdCallback)
                }
                AdStatus.LOAD_FAILED -> {
                    // Only preload sessions move on immediately after a failure; other callbacks
                    // wait for LOAD_END before the next request.
                    if (callback is AdLoadSession)
                        requestLoad(false)
                }
                else -> {}
            }
        }
    }
}
