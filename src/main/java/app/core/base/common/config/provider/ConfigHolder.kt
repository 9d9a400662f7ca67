/*
 * Keeps one shared, volatile AppConfig reference. Its setter replaces the reference, and current()
 * reads it; it is null until first set.
 */
package app.core.base.common.config.provider

import app.core.base.common.config.AppConfig

/** Holds the current config of the older config tree (null until one is set). */
object ConfigHolder {
    @Volatile
    @JvmStatic
    var config: AppConfig? = null

    @JvmStatic
    fun current(): AppConfig? = config
}
