/*
 * Stores each JSON text and its put time as two MMKV entries in store "content_cache": the text
 * under key, and the time under key plus ":time".
 */
package app.core.lib.common.data.cache

import com.tencent.mmkv.MMKV

/** A JSON text kept under a key, with the time it was put. */
class CacheEntry(val json: String, val updateTime: Long)

/** Key -> JSON cache of the content pages, kept in MMKV with the time each value was put. */
object CacheStore {
    private const val TIME_SUFFIX = ":time"

    /**
     * This is a getter, so the MMKV instance is looked up on every access.
     */
    private val kv: MMKV get() = MMKV.mmkvWithID("content_cache")

    fun get(key: String): CacheEntry? {
        val json = kv.decodeString(key, null) ?: return null
        // A JSON text with no time entry gets updateTime 0.
        return CacheEntry(json, kv.decodeLong(key + TIME_SUFFIX, 0L))
    }

    fun put(key: String, json: String) {
        kv.encode(key, json)
        kv.encode(key + TIME_SUFFIX, System.currentTimeMillis())
    }
}
