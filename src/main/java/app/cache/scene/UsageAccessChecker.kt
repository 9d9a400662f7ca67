/*
 * Reads the usage-stats app-op for this app's own uid and package and reports whether access is
 * granted.
 */
package app.cache.scene

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process

/** The usage-access check: the app-op's mode, or with the default mode the permission itself. */
class UsageAccessChecker {
    fun check(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // The NoThrow form returns an error mode instead of raising SecurityException.
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        // The default mode means the op follows the permission grant, so the permission check
        // decides; every other mode but allowed counts as no access.
        return if (mode == AppOpsManager.MODE_DEFAULT) {
            context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
        } else {
            mode == AppOpsManager.MODE_ALLOWED
        }
    }
}
