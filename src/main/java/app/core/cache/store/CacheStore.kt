package app.core.cache.store

import app.core.data.remote.RemoteStore
import io.reactivex.rxjava3.core.Single

/** Key -> JSON text kept on the device (RemoteStore); "" when nothing was kept. */
class CacheStore private constructor() {

    fun read(key: String): Single<String> =
        RemoteStore.instance().fetch(key).map { it.value }.defaultIfEmpty("")

    companion object {
        private val shared by lazy { CacheStore() }

        @JvmStatic
        fun getInstance(): CacheStore = shared
    }
}
