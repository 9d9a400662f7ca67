/*
 * Holds a single lazily created wrapper around the default MMKV instance, shared through
 * getInstance.
 */
package app.cache.storage

import com.tencent.mmkv.MMKV

class KvStore {
    @JvmField
    val mmkv: MMKV

    private constructor() {
        mmkv = MMKV.defaultMMKV()
    }

    companion object {
        private val instance = lazy {
            KvStore()
        }

        fun getInstance(): KvStore = instance.value
    }

}
