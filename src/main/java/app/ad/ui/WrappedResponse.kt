package app.ad.ui

/**
 * A Response2 carrying CacheEntry<T> as payload, adding no members itself.
 */
class WrappedResponse<T : Any> : Response2<CacheEntry<T>>()
