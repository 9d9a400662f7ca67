/*
 * A lazily made singleton that forwards each read to ApiClient's service.
 */
package app.core.cache.store

import app.base.core.framework.net.api.ApiClient
import io.reactivex.rxjava3.core.Observable

/** The game pages' saved data, read back from the game server ([ApiClient]): "" when nothing was saved. */
class CacheStore private constructor() {

    /**
     * Nothing is kept in this class; the key goes straight to ApiClient.service().fetch.
     */
    fun read(key: String): Observable<String> = ApiClient.service().fetch(key)

    companion object {
        // by lazy builds the one instance on the first getInstance(), synchronized by default.
        private val holder by lazy { CacheStore() }

        @JvmStatic
        fun getInstance(): CacheStore = holder
    }
}
