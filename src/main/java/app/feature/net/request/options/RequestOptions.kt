/*
 * One process-wide instance, built lazily on first getInstance, holds options that any thread may
 * read or change. The flags are volatile and the key set and timeout map are concurrent, so no
 * outside locking is needed.
 */
package app.feature.net.request.options

import java.util.concurrent.ConcurrentHashMap

/**
 * The app's network request options: strict checking, retries, keys left out of the requests' checks and
 * the timeout of each kind of request (ms; -1 for none).
 */
class RequestOptions private constructor() {

    @Volatile
    var strictMode: Boolean = true

    @Volatile
    var retryEnabled: Boolean = false

    val ignoredKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * A key with no entry falls back to the caller's default: getTimeout("x", 3000) gives 3000
     * until setTimeout("x", …) runs.
     */
    private val timeouts = ConcurrentHashMap<String, Long>()

    fun setTimeout(key: String, millis: Long) {
        timeouts[key] = millis
    }

    /** The timeout set for [key], or [default]. */
    fun getTimeout(key: String, default: Long): Long = timeouts[key] ?: default

    companion object {
        private val holder: RequestOptions by lazy { RequestOptions() }

        @JvmStatic
        fun getInstance(): RequestOptions = holder
    }
}
