/*
 * A Consumer of CacheEntry values that does nothing with what it receives.
 */
package app.ui.award

import app.core.lib.common.data.cache.CacheEntry
import io.reactivex.rxjava3.functions.Consumer

object EmptyConsumer : Consumer<CacheEntry> {
    @Throws(Throwable::class)
    override fun accept(value: CacheEntry) {
        // The entry is ignored.
    }
}
