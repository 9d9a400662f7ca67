/*
 * Stores each count and its save time as two MMKV entries, under key and key plus ".time", and
 * reads them back together.
 */
package com.core.lib.base.store.record

import com.tencent.mmkv.MMKV

/** Counters kept on the device (MMKV "record_store"), each with the time it was last counted. */
object RecordStore {

    /** A stored [count] and the time in milliseconds ([time]) when it was saved. */
    class Record(val count: Int, val time: Long)

    private val store: MMKV
        get() = MMKV.mmkvWithID("record_store")

    /** The record under [key], or null when none was saved. */
    @JvmStatic
    fun getRecord(key: String): Record? {
        // Presence is judged by the count entry alone; a missing time reads as 0.
        if (!store.containsKey(key)) return null
        return Record(store.decodeInt(key, 0), store.decodeLong("$key.time", 0L))
    }

    /** Saves [count] under [key] with the current time. */
    @JvmStatic
    fun saveCount(key: String, count: Int) {
        store.encode(key, count)
        // E.g. saveCount("boost", 3) writes 3 under boost and the current time under boost.time.
        store.encode("$key.time", System.currentTimeMillis())
    }
}
