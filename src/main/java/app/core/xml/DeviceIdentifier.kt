/*
 * Reads the secure setting through the application context taken from the app component holder.
 */
package app.core.xml

import android.annotation.SuppressLint
import android.provider.Settings
import app.base.core.di.component.holder.AppComponentHolder

/** The device's id: its Android id. */
class DeviceIdentifier {
    /**
     * A null result from the settings provider becomes an empty string.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(AppComponentHolder.baseAppComponent.context().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
