/*
 * Keeps a pool of wrapped native ads per label and decides what can be shown for a slot.
 * findOrCreateAd takes the highest-ecpm unlocked pooled ad when AdHelper reports the slot
 * available, and otherwise wraps a ready param from ADManager. canShow answers the same question
 * without building anything, first releasing and dropping pooled ads whose param is discarded. put
 * fills the pool, availableAds reads it filtered by lock status, and the companion exposes one
 * shared instance.
 */
package ad.loader

import ad.load.impl.DefaultLabel as AdLoadType
import ad.load.impl.PageRegistry
import app.ad.slot.AdItem
import app.ad.slot.AdItemList
import app.ads.adapter.AdStatusNotifier as NativeAdWrapper
import app.config.helper.AdHelper
import app.text.StringHelper
import app.text.builder.StringBuilderDecoder
import app.support.text.codec.core.ResourceStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager

class ContinuationResumeLambda {
    /**
     * Maps a label to its pooled wrappers; put adds entries and canShow is the only place here
     * that removes them.
     */
    val adsByKey = mutableMapOf<String, MutableList<NativeAdWrapper>>()

    fun findOrCreateAd(item: AdItem): NativeAdWrapper? {
        val available = AdHelper.isAdAvailable(item)
        // With unlocked ads of ecpm 3 and 5 the ecpm-5 one is picked; if all are locked or the
        // label is absent this is null and the ready-param path runs.
        var ad = if (available) availableAds(item.label)?.maxByOrNull { it.ecpm } else null
        if (ad == null) {
            val param = ADManager.getInstance().getReadyParam(item.name)
            if (param != null) {
                // SHOW_SUCCESS is reported only when the slot is available but the pool had
                // nothing usable.
                if (available) {
                    AdHelper.reportStatus(param, AdStatus.SHOW_SUCCESS)
                }
                ad = NativeAdWrapper(item, param)
            }
        }
        return ad
    }

    fun canShow(item: AdItem): Boolean {
        // When the slot isn't available the pool is ignored and only SDK readiness counts.
        if (!AdHelper.isAdAvailable(item)) return isAdReady(item)
        if (isAdReady(item)) return true
        val label = item.label
        // cached ads the SDK has discarded are released and dropped before checking the cache
        val ads = adsByKey[label]
        if (!ads.isNullOrEmpty()) {
            val iterator = ads.iterator()
            while (iterator.hasNext()) {
                val ad = iterator.next()
                if (ad.adParam.isDiscarded) {
                    val tag = StringHelper.decode(byteArrayOf(), 136)
                    val builder = StringBuilder()
                    StringBuilderDecoder.appendDecoded(byteArrayOf(), 97, builder, label)
                    AdLoadType.AD.logInfo(
                        tag,
                        builder.append(ResourceStringDecoder.decode(byteArrayOf(), 80)).append(ad.ecpm).toString()
                    )
                    ad.release()
                    // Removing through the iterator keeps the walk valid while the list shrinks.
                    iterator.remove()
                }
            }
        }
        // Checked after pruning, so a label whose ads were all discarded or locked yields false.
        return !availableAds(label).isNullOrEmpty()
    }

    fun availableAds(label: String): MutableList<NativeAdWrapper>? {
        val ads = adsByKey[label] ?: return null
        // Returns a new list without lockStatus 1 entries, so changing it leaves the pool
        // untouched.
        return ads.filter { it.adParam.lockStatus != 1 }.toMutableList()
    }

    /** Keeps [ad] in the pool under [label]. */
    fun put(label: String, ad: NativeAdWrapper) {
        adsByKey.getOrPut(label) { mutableListOf() }.add(ad)
    }

    fun isAdReady(item: AdItem): Boolean {
        return ADManager.getInstance().isADReady(item.name)
    }

    fun adsForType(list: AdItemList, bizType: Int): List<AdItem>? {
        // bizType 0 or any unknown value uses names, 1 uses tags and 2 uses keys.
        val bizTypes = when (bizType) {
            0 -> PageRegistry.instance().names
            1 -> PageRegistry.instance().tags
            2 -> PageRegistry.instance().keys
            else -> PageRegistry.instance().names
        }
        // Null means the source was empty; a non-empty source with no matches gives an empty list.
        return if (bizTypes.isNotEmpty()) {
            val ads = ArrayList<AdItem>()
            bizTypes.forEach { key ->
                list.findByType(key, bizType)?.let {
                    ads.add(it)
                }
            }
            ads
        } else null
    }

    companion object {
        /**
         * Created on first access, and every caller then shares that same instance.
         */
        val instance: ContinuationResumeLambda by lazy { ContinuationResumeLambda() }

        init {
            ResourceStringDecoder.decode(byteArrayOf(), 87)
        }
    }
}
