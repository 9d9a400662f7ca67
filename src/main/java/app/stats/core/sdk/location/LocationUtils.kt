/*
 * start() takes the app context, checks the coarse location permission and stores the provider's
 * last cached network fix in location, which readers poll later. It does not request a fresh fix.
 */
package app.stats.core.sdk.location

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.base.core.di.component.holder.AppComponentHolder

/** The device's location for the stats, taken once the user has agreed: the last network fix, if allowed. */
object LocationUtils {

    @Volatile
    var location: Location? = null
        private set

    @JvmStatic
    fun start() {
        val context = AppComponentHolder.baseAppComponent.application()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, any earlier location stays as it was.
            return
        }
        val manager = context.getSystemService(LocationManager::class.java) ?: return
        location = try {
            // May return null when no cached fix exists, and that null then replaces the earlier
            // value.
            manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
    }
}
