package app.launcher.base

import android.content.pm.ApplicationInfo
import app.base.core.di.component.holder.AppComponentHolder

/** Whether the app runs as a debug build (debuggable in its manifest). */
object DebugSettings {

    @JvmStatic
    fun isDebug(): Boolean {
        val info = AppComponentHolder.baseAppComponent.application().applicationInfo ?: return false
        return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
