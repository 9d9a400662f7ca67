/*
 * Preloads ads once per process: startLoad checks that the config state's latest result succeeded
 * and that the app was foregrounded, then launches a main-thread coroutine that waits five
 * seconds, builds preload sessions from PageRegistry's slot config and the ad pool, and enqueues
 * each one with AdRequestManager. loadAdConfig runs a ConfigFetch on the IO dispatcher, and
 * openSession wraps a JSON token in an AdTag.
 */
package app.config.helper

import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import app.ad.sdk.ForegroundTracker
import ad.pool.callback.AdCallback
import ad.loader.ContinuationResumeLambda as AdPool
import ad.manager.AdRequestManager
import ad.loader.AdLoadSession as PreloadTask
import ad.load.impl.DefaultLabel
import app.ad.view.model.AdTag
import app.ad.slot.AdConfig
import app.ad.slot.AdItem
import ad.load.impl.PageRegistry
import app.ads.sdk.ad.log.Analytics
import app.net.ConfigFetch
import org.json.JSONObject
import app.util.text.codec.bytes.ByteStringDecoder
import app.text.StringHelper
import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import strings.lookup.EncodedStringLookup

object ConfigHelper {

    /**
     * Nothing in this object ever clears it, so once startLoad sets it, every later call returns
     * null without checking anything.
     */
    private val loadStarted = AtomicBoolean(false)

    init {
        ByteStringDecoder.decode(byteArrayOf(), 71)
    }

    suspend fun loadAdConfig(
        request: ADConfig,
    ): Any? {
        val ids = request.ooooOO
        // A null or empty ooooOO throws before any IO work starts.
        if (ids.isNullOrEmpty())
            throw NullPointerException(EncodedStringLookup.lookup(byteArrayOf(), 169))

        // The fetch runs off the caller's thread, and its result is returned untyped as Any?.
        return withContext(Dispatchers.IO) {
            val cfg = ConfigFetch(ids)
            cfg()
        }
    }

    suspend fun openSession(
        params: JSONObject,
    ): AdTag {
        // A missing key yields an empty token, which still produces an AdTag.
        val token = params.optString(ByteStringDecoder.decode(byteArrayOf(), 146), "")
        Analytics.i(DefaultLabel, ByteStringDecoder.decode(byteArrayOf(), 224), buildString {
            append(ByteStringDecoder.decode(byteArrayOf(), 141))
            append(token)
        })

        return AdTag(tag = token)
    }

    fun startLoad(): Job? {
        if (loadStarted.get()) return null

        val scanResult = PageRegistry.getInstance().configState.latestResult()
        // A missing result and a failed result are handled the same way, and the logged success
        // value is null when there is no result.
        if (scanResult == null || !scanResult.isSuccess()) {
            Analytics.w(
                DefaultLabel,
                ByteStringDecoder.decode(byteArrayOf(), 243),
                StringHelper.finishMessage(
                    byteArrayOf(), 67,
                    StringBuilder()
                        .append(EncodedStringLookup.lookup(byteArrayOf(), 102))
                        .append(scanResult?.isSuccess())
                )
            )
            return null
        }

        val wasForegrounded = ForegroundTracker.instance.wasForegrounded.get()
        if (!wasForegrounded) {
            Analytics.w(
                DefaultLabel,
                EncodedStringLookup.lookup(byteArrayOf(), 176),
                StringHelper.joinMessage(
                    byteArrayOf(), 36,
                    StringBuilder()
                        .append(ByteStringDecoder.decode(byteArrayOf(), 47))
                        .append(wasForegrounded)
                )
            )
            return null
        }
        // The flag is set only after both checks pass, so a failed check lets a later call try
        // again.
        loadStarted.set(true)

        // The returned Job lets the caller cancel the batch during the delay.
        return GlobalScope.launch(Dispatchers.Main) {
            delay(5000L)
            val adPool = AdPool.instance
            val batch = buildBatchRequest(
                scan = PageRegistry.getInstance(),
                adPool = adPool
            )
            // When the batch is null, the logged size reads as null.
            Analytics.i(DefaultLabel, ByteStringDecoder.decode(byteArrayOf(), 200), EncodedStringLookup.lookup(byteArrayOf(), 241) + batch?.size + "]")
            batch?.forEach {
                AdRequestManager.instance.enqueue(it)
            }
        }
    }

    private fun buildBatchRequest(
        scan: PageRegistry,
        adPool: AdPool,
    ): ArrayList<PreloadTask>? {
        if (!scan.isReady) {
            Analytics.i(
                DefaultLabel,
                EncodedStringLookup.lookup(byteArrayOf(), 194),
                EncodedStringLookup.lookup(byteArrayOf(), 162)
            )
            return null
        }

        // If slotConfig returns null, the batch is skipped after logging.
        val targetIdList = scan.slotConfig() ?: run {
            Analytics.i(DefaultLabel, ByteStringDecoder.decode(byteArrayOf(), 253), ByteStringDecoder.decode(byteArrayOf(), 69))
            return null
        }

        val str = targetIdList
        // Merge the items of pool types 0, 1 and 2, keeping order and dropping duplicates
        val mergedIdSet = linkedSetOf<AdItem>()
        // A type that returns null adds nothing, and a duplicate keeps its first position, so type
        // 0 order wins.
        adPool.adsForType(str, 0)?.let { mergedIdSet.addAll(it) }
        adPool.adsForType(str, 1)?.let { mergedIdSet.addAll(it) }
        adPool.adsForType(str, 2)?.let { mergedIdSet.addAll(it) }

        // An empty merge returns null rather than an empty list, so nothing is enqueued.
        if (mergedIdSet.isEmpty()) return null

        val requestList = ArrayList<PreloadTask>()
        for (item in mergedIdSet) {
            // An item is turned into a task only when canShow returns false.
            val isBlocked = adPool.canShow(item)
            if (!isBlocked) {
                // Each task's config is keyed by the item's name and gets null as its third
                // argument.
                val preLoadCache = AdConfig(adId = item.name)
                requestList.add(PreloadTask(preLoadCache, item, null))
            }
        }
        // This can be an empty list when every item is filtered out.
        return requestList
    }

}
