/*
 * Keeps app settings in the default MMKV instance behind one lazily created SettingsStore. Each
 * property reads or writes one MMKV entry under a decoded key.
 */
package app.settings.store

import strings.cipher.StringCipher
import codec.text.TextDecoder
import com.tencent.mmkv.MMKV

class SettingsStore {

    /**
     * The !! makes construction throw if defaultMMKV returns null, so MMKV must be set up before
     * the first getInstance call.
     */
    val mmkv = MMKV.defaultMMKV()!!

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val instance = lazy { SettingsStore() }
        fun getInstance(): SettingsStore = instance.value
    }

    /**
     * Reads 0 when nothing has been stored.
     */
    var lastSyncTime: Long
        get() = mmkv.decodeLong(StringCipher.decode(byteArrayOf(), 90), 0)
        set(value) {
            mmkv.encode(TextDecoder.decode(byteArrayOf(), 133), value)
        }

    var lastCheckTime: Long
        get() = mmkv.decodeLong(StringCipher.decode(byteArrayOf(), 66), 0)
        set(value) {
            mmkv.encode(StringCipher.decode(byteArrayOf(), 144), value)
        }

    /**
     * Reads false when the entry was never written.
     */
    val isFirstRun: Boolean
        get() = mmkv.decodeBool(StringCipher.decode(byteArrayOf(), 108), false)

    /** Whether the lock screen is on (its module's switch). */
    fun isEnabled(): Boolean = app.cache.LockManager.enabled

    fun setCacheExpiry(value: Long) {
        mmkv.encode(TextDecoder.decode(byteArrayOf(), 100), value)
    }
}
