/*
 * Keeps one provider, made on the first provide(), over MMKV's default store. put is deferred:
 * nothing is written until the Single is subscribed, each subscription writes again, and the
 * record's time is taken just after the write.
 */
package app.base.lib.core.storage.kv.provider

import app.base.lib.core.storage.kv.TimestampRecord
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/** The app's key-value store (MMKV) with writes as streams that answer the stored record. */
class KeyValueStoreProvider private constructor() {
    private val kv: MMKV = MMKV.defaultMMKV()

    fun put(key: String, value: String): Single<TimestampRecord> = Single.fromCallable {
        kv.encode(key, value)
        TimestampRecord(key, System.currentTimeMillis())
    }

    companion object {
        private val store by lazy { KeyValueStoreProvider() }

        fun provide() = store
    }
}
