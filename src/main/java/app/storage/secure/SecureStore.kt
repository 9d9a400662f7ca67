/*
 * SecureStoreProvider wraps the private "secure_store" preferences file; reads come back as an
 * Optional that is empty for a missing key.
 */
package app.storage.secure

import android.content.Context
import android.content.SharedPreferences
import app.storage.AppContext
import java.util.Optional

/** The app's private key-value store that the news feed's [app.ad.ui.SecureStorage] reads and writes. */
class SecureStore(private val preferences: SharedPreferences) {
    /**
     * The returned editor is not committed here; the caller must apply or commit it for the value
     * to be saved.
     */
    fun put(key: String, value: String): SharedPreferences.Editor = preferences.edit().putString(key, value)

    fun get(key: String): Optional<String> = Optional.ofNullable(preferences.getString(key, null))
}

/** Gives the app's [SecureStore]. */
object SecureStoreProvider {
    fun get(): SecureStore = SecureStore(AppContext.context.getSharedPreferences("secure_store", Context.MODE_PRIVATE))
}
