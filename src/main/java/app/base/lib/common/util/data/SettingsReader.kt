/*
 * Looks a key up in the application's manifest meta-data.
 */
package app.base.lib.common.util.data

import android.content.Context
import android.content.pm.PackageManager

/** Reads the app's settings from its manifest: the application's meta-data. */
object SettingsReader {

    /** The meta-data value [key] as text, or [defaultValue] when the manifest has none. */
    @JvmStatic
    fun read(context: Context, key: String, defaultValue: String): String {
        // A missing package and an application without meta-data both end as null, so either case
        // gives defaultValue.
        val metaData = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        // Any value type is turned to text, so a meta-data integer 3 comes back as "3".
        return metaData?.get(key)?.toString() ?: defaultValue
    }
}
