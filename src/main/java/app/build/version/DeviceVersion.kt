/*
 * Reads the running app's versionName from the PackageManager through the app component's context.
 */
package app.build.version

import app.base.core.di.component.holder.AppComponentHolder

/** The version of the app that runs. */
class DeviceVersion private constructor(val versionName: String) {

    companion object {
        @JvmStatic
        fun current(): DeviceVersion {
            val context = AppComponentHolder.baseAppComponent.context()
            // Any exception, like a versionName that is null, ends in the fallback below.
            val name = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                null
            }
            return DeviceVersion(name ?: "")
        }
    }
}
