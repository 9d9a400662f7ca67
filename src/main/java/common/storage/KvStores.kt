/*
 * Wraps the default MMKV instance in a Store. Its int reads and writes run only when the returned
 * Single or Completable is subscribed, on the subscribing thread. getInt yields defaultValue when
 * the key is missing.
 */
package common.storage

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** The app's default key-value store (MMKV), read and written as Rx values. */
object KvStores {

    class Store(private val kv: MMKV) {
        fun getInt(key: String, defaultValue: Int): Single<Int> = Single.fromCallable { kv.decodeInt(key, defaultValue) }

        fun putInt(key: String, value: Int): Completable = Completable.fromAction { kv.encode(key, value) }
    }

    @JvmStatic
    fun store(): Store = Store(MMKV.defaultMMKV())
}
