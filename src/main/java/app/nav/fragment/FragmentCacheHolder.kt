/*
 * Holds a shared, externally assigned function that builds a Fragment from an Int and a CacheEntry
 * carrying an ad config and flags.
 */
package app.nav.fragment

import androidx.fragment.app.Fragment
import app.ad.model.AdConfig
import io.reactivex.rxjava3.functions.BiFunction

internal object FragmentCacheHolder {

    /**
     * 由外部设置，未设置时为 null
     */
    @JvmField
    var cache: BiFunction<Int, CacheEntry, Fragment>? = null

    /**
     * 缓存实体
     */
    class CacheEntry(
        val source: AdConfig,
        val prefetch: Boolean,
        val keepAlive: Boolean
    ) {
        /**
         * Starts false and is never set in this code.
         */
        var consumed:Boolean = false
    }
}
