/*
 * Singleton that writes a long into the default MMKV store under a decoded key.
 */
package app.hotspot.storage

import com.tencent.mmkv.MMKV

class SearchHistoryStore private constructor() {
    private val kv: MMKV = MMKV.defaultMMKV()

    fun putLong(value: Long) {
        kv.encode(app.text.codec.ResourceStringDecoder.decode(byteArrayOf(), 138), value)
    }

    companion object {
        /**
         * Created on the first read of getInstance.
         */
        private val instance: SearchHistoryStore by lazy {
            SearchHistoryStore()
        }

        val getInstance: SearchHistoryStore
            get() = instance
    }
}
