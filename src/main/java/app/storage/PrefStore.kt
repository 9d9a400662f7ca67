/*
 * getInstance returns one lazily built holder whose MMKV default store is opened on its first use.
 */
package app.storage

import com.tencent.mmkv.MMKV

/** The app's default key-value store. */
class PrefStore private constructor() {

    val store: MMKV by lazy { MMKV.defaultMMKV() }

    companion object {
        private val holder by lazy { PrefStore() }

        @JvmStatic
        fun getInstance(): PrefStore = holder
    }
}
