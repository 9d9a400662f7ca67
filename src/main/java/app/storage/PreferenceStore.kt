/*
 * Wraps one app-private SharedPreferences file that is opened lazily on first use, and shares a
 * single editor. putValue commits synchronously, while the getters read directly.
 */
package app.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.util.text.codec.bytes.ByteStringDecoder

object PreferenceStore {

    val instance: PreferenceStore
        get() = this

    /**
     * AppContext.context must be an Application when this is first accessed, or the cast throws.
     */
    val preferences: SharedPreferences by lazy {
        (AppContext.context as Application).getSharedPreferences(ByteStringDecoder.decode(byteArrayOf(), 132), Context.MODE_PRIVATE)
    }
    val edittor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    init {
        // decoded value is not used
        ByteStringDecoder.decode(byteArrayOf(), 202)
    }

    /**
     * Only Int, Long, Boolean, String and Float values are written; any other type or null writes
     * nothing, yet commit still runs and its result is dropped.
     */
    fun <T> putValue(key: String, value: T) {
        when (value) {
            is Int -> edittor.putInt(key, value)
            is Long -> edittor.putLong(key, value)
            is Boolean -> edittor.putBoolean(key, value)
            is String -> edittor.putString(key, value)
            is Float -> edittor.putFloat(key, value)
        }
        edittor.commit()
    }

    fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    fun putLong(key: String, value: Long) = putValue(key, value)

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

}
