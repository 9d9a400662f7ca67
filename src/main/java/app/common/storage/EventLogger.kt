/*
 * Reads and writes long values by key in the shared key-value store; a read returns the given
 * default when the key was never set.
 */
package app.common.storage

import app.cache.storage.KvStore

/** Times the news presenter keeps between its reports (the app's key-value store). */
object EventLogger {
    fun get(key: String, default: Long): Long = KvStore.getInstance().mmkv.decodeLong(key, default)

    fun put(key: String, value: Long) {
        KvStore.getInstance().mmkv.encode(key, value)
    }
}
