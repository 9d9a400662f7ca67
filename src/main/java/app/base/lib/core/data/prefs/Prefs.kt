/*
 * Reads and writes longs and booleans in MMKV's default store. The store is fetched on every call,
 * so MMKV must be initialized before the first use.
 */
package app.base.lib.core.data.prefs

import com.tencent.mmkv.MMKV

/** The app's small settings by key, kept in MMKV's default store. */
object Prefs {

    private val store: MMKV
        get() = MMKV.defaultMMKV()

    @JvmStatic
    fun putLong(key: String, value: Long) {
        store.encode(key, value)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = store.decodeLong(key, defaultValue)

    @JvmStatic
    fun put(key: String, value: Boolean) {
        store.encode(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = store.decodeBool(key, defaultValue)
}
