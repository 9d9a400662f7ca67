/*
 * A lazy singleton hands out one Dao over MMKV's default instance. Dao calls do nothing until
 * their Completable or Single is subscribed.
 */
package ads.common.base.core.storage.prefs

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** The ads' stored values (MMKV), read and written as Rx streams through [dao]. */
class KeyValueStore private constructor() {

    class Dao(private val kv: MMKV) {
        fun put(key: String, value: Long): Completable = Completable.fromAction { kv.encode(key, value) }

        /**
         * A missing key yields default.
         */
        fun get(key: String, default: Long): Single<Long> = Single.fromCallable { kv.decodeLong(key, default) }
    }

    /**
     * Created on the first dao() call, which needs MMKV initialized by then.
     */
    private val dao by lazy { Dao(MMKV.defaultMMKV()) }

    fun dao(): Dao = dao

    companion object {
        @JvmStatic
        val instance: KeyValueStore by lazy { KeyValueStore() }

        /** The key of [name] under [prefix]. */
        @JvmStatic
        fun buildKey(prefix: String, name: String): String = prefix + name
    }
}
