package app.ad.ui

import io.reactivex.functions.Function

/**
 * Unwraps a [CacheEntry] from the response, refreshes each item's derived fields and
 * returns the list, or an empty list when the entry or its list is missing.
 */
object ListExtractor : Function<Any, Any> {
    override fun apply(data: Any): Any {
        val entry = (data as WrappedResponse<*>).data() as CacheEntry<*>?
        val list = entry?.result

        if (list == null) {
            return emptyList<FeedItem>()
        }

        val typed = list as List<FeedItem>
        for (item in typed) {
            item.refreshDerived()
        }
        return typed
    }
}
