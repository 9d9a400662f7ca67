/*
 * Device-level helpers built on the application context from AppContext. They open the app's
 * system settings page or the network settings screen, report whether location is on and whether
 * location permission is granted, and record in KvStorage when location was requested. Intent
 * actions, service names and permission names all come from decoder lookups and are resolved on
 * each call.
 */
package app.device

import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri

import androidx.core.content.ContextCompat

import app.context.AppContext
import app.scenes.lib.common.KvStorage
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder

object DeviceSettings {
    fun openAppSettings() {
        val intent = Intent(StringDecoder.EncodedStringLookup(byteArrayOf(), 184))
        // The activity is started from the application context rather than an Activity, so Android
        // requires the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The URI pairs a looked-up scheme with this app's package name so the settings screen
        // opens for this app.
        intent.data = Uri.fromParts(StringDecoder.EncodedStringLookup(byteArrayOf(), 105), AppContext.getApplication().packageName, null)
        AppContext.getApplicationContext().startActivity(intent)
    }

    val isLocationEnabled: Boolean
        get() {
            val systemService = AppContext.getApplication().getSystemService(ResourceStringDecoder.decode(byteArrayOf(), 129))
                ?: throw NullPointerException(StringDecoder.EncodedStringLookup(byteArrayOf(), 130))
            return (systemService as LocationManager).isProviderEnabled(ResourceStringDecoder.decode(byteArrayOf(), 119))
        }

    fun openNetworkSettings(): Boolean {
        val intent = Intent(StringDecoder.EncodedStringLookup(byteArrayOf(), 153))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.getApplicationContext().startActivity(intent)
        // Always returns true once startActivity returns, so the result cannot signal that no
        // screen was opened.
        return true
    }

    /** Notes when the app asked for the location permission itself. */
    fun markRequested() {
        // Stores the current epoch time in milliseconds, overwriting any earlier timestamp under
        // the same key.
        KvStorage.getInstance().kv.encode(KEY_LOCATION_REQUESTED, System.currentTimeMillis())
    }

    private const val KEY_LOCATION_REQUESTED = "location_requested_time"

    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(AppContext.getApplication(), ResourceStringDecoder.decode(byteArrayOf(), 195)) == PackageManager.PERMISSION_GRANTED
    }

    init {
        // Decoded once when the object is loaded; the result is not used.
        StringDecoder.EncodedStringLookup(byteArrayOf(), 254)
    }
}
