/*
 * One lazily created, process-wide instance, reached through getInstance(), exposes a single
 * mutable map that all callers read and write directly.
 */
package app.sdk.ad.manager

import app.ad.view.model.AdViewData

/** The views made for the loaded native ads, by the ad's id; an ad's entry is emptied when the ad is released. */
class AdCacheManager private constructor() {

    /**
     * A plain HashMap with no locking; values may be null.
     */
    val cacheMap = HashMap<Int, AdViewData?>()

    companion object {
        private val holder: AdCacheManager by lazy { AdCacheManager() }

        @JvmStatic
        fun getInstance(): AdCacheManager = holder
    }
}
