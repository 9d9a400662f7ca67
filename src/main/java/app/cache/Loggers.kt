/*
 * Both accessors return AppLogger's logger tagged "lock"; get is the static entry for Java
 * callers.
 */
package app.cache

import app.core.log.AppLogger

/** The lock module's log. */
object Loggers {
    @JvmStatic
    fun get(): AppLogger.ILogger = logger()

    fun logger(): AppLogger.ILogger = AppLogger.getLogger("lock")
}
