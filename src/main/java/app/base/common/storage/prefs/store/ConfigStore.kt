/*
 * Opens the MMKV store by its id on every get() and wraps it in a new Store. Its reads are flows
 * that read once per collection, and edit writes at once. The dispatcher is one IO instance, made
 * once and shared by every caller of backend().
 */
package app.base.common.storage.prefs.store

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The online config's stored values (MMKV "config_store"), read as flows and written on [Backend.dispatcher]. */
object ConfigStore {

    class Backend(val dispatcher: CoroutineDispatcher)

    class Store(private val kv: MMKV) {
        /**
         * Each collection reads the store anew, so a later collect sees later writes.
         */
        fun getLong(key: String, defaultValue: Long): Flow<Long> = flow { emit(kv.decodeLong(key, defaultValue)) }

        fun readString(key: String): Flow<String> = flow { emit(kv.decodeString(key, "") ?: "") }

        fun edit(key: String, value: String) {
            kv.encode(key, value)
        }
    }

    private val backend = Backend(Dispatchers.IO)

    @JvmStatic
    fun backend(): Backend = backend

    @JvmStatic
    fun get(): Store = Store(MMKV.mmkvWithID("config_store"))
}

/** The online config's values last written, kept in memory. */
object ConfigCache {
    private val values = java.util.concurrent.ConcurrentHashMap<String, String>()

    @JvmStatic
    fun put(key: String, value: String) {
        values[key] = value
    }
}
