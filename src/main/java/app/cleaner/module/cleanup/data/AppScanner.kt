/*
 * scan replaces appMap with the installed packages, keyed by package name in the package manager's
 * order.
 */
package app.cleaner.module.cleanup.data

import android.content.Context
import android.content.pm.ApplicationInfo
import app.download.model.DownloadItem

/** The installed apps, by package name, read from the package manager. */
object AppScanner {
    val appMap: MutableMap<String, DownloadItem> = LinkedHashMap()

    /**
     * Reads every installed app: its name, icon, version, install and update times, its APK (whose
     * length is the app's size) and whether it is a system app.
     */
    fun scan(context: Context) {
        val pm = context.packageManager
        // Filled locally, then swapped in, so a failure while reading packages leaves the old
        // appMap intact.
        val apps = LinkedHashMap<String, DownloadItem>()
        for (info in pm.getInstalledPackages(0)) {
            // Packages without application info are skipped.
            val app = info.applicationInfo ?: continue
            apps[info.packageName] = DownloadItem(
                info.packageName,
                app.loadLabel(pm).toString(),
                app.loadIcon(pm),
                info.versionName.orEmpty(),
                info.longVersionCode,
                info.firstInstallTime,
                info.lastUpdateTime,
                app.sourceDir.orEmpty(),
                app.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                null,
            )
        }
        appMap.clear()
        appMap.putAll(apps)
    }
}
