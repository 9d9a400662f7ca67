/*
 * Writes each value and its store time as two MMKV entries: the value under key, and the time
 * under key plus ".time". It reads them back as an Entry wrapped in a Maybe.
 */
package app.core.data.remote

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Maybe

/**
 * Values that came from the server, kept on the device (MMKV "remote_store") each with the time it was
 * stored. [fetch] gives the stored entry of a key, or completes empty when there is none; [save] stores one.
 */
class RemoteStore private constructor() {

    /** A stored [value] and the time in milliseconds ([timestamp]) when it was stored. */
    class Entry(val value: String, val timestamp: Long)

    /**
     * Maybe.defer opens the store and reads at subscription time, not when fetch is called. A
     * subscriber therefore sees the latest save.
     */
    fun fetch(key: String): Maybe<Entry> = Maybe.defer {
        val store = MMKV.mmkvWithID(STORE_ID)
        val value = store.decodeString(key, null)
        if (value == null) {
            Maybe.empty()
        } else {
            // A value stored without its time entry gets timestamp 0.
            Maybe.just(Entry(value, store.decodeLong(key + TIME_SUFFIX, 0L)))
        }
    }

    fun save(key: String, value: String) {
        val store = MMKV.mmkvWithID(STORE_ID)
        store.encode(key, value)
        // For example, save("a", "x") at time 5000 stores "x" under "a" and 5000 under "a.time".
        store.encode(key + TIME_SUFFIX, System.currentTimeMillis())
    }

    companion object {
        private const val STORE_ID = "remote_store"
        private const val TIME_SUFFIX = ".time"

        /**
         * The single instance is built on the first instance() call.
         */
        private val holder by lazy { RemoteStore() }

        @JvmStatic
        fun instance(): RemoteStore = holder
    }
}
