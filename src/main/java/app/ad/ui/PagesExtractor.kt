/*
 * Unwraps a response into its FeedItem list. data() is cast to a nullable CacheEntry, and each
 * item's derived data is refreshed in place. A null entry or a null result gives an empty list,
 * not an error.
 */
package app.ad.ui

import io.reactivex.functions.Function

class PagesExtractor : Function<WrappedResponse<*>, List<FeedItem>> {
    override fun apply(wrappedResponse: WrappedResponse<*>): List<FeedItem> {
        val entry =
            wrappedResponse.data() as CacheEntry<List<FeedItem>>?
        val items = entry?.result
        // 逐项刷新派生数据
        if (items != null) {
            for (item in items) item.refreshDerived()
            return items
        }
        return emptyList()
    }
}
