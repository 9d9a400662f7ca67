/*
 * Writes booleans straight into the default MMKV instance through one shared Switches, created
 * lazily on first access.
 */
package common.storage

import com.tencent.mmkv.MMKV

/** The app's on/off switches, kept in the default MMKV store. */
class Switches private constructor(private val kv: MMKV) {

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    companion object {
        val shared by lazy { Switches(MMKV.defaultMMKV()) }
    }
}
