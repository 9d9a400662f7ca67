package app.stats.core.event.info

import app.base.core.di.component.holder.AppComponentHolder

/** What the stats tell of the running app. */
object StatsInfo {

    /** The build that runs: package name and version name, e.g. "com.example/1.2.0". */
    @JvmStatic
    fun getInfo(): String = AppComponentHolder.baseAppComponent.buildInfo
}
