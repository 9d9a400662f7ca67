/*
 * Hands out AppLogger's no-argument logger, typed as an EventLogger.
 */
package app.cache

import app.core.log.AppLogger

/** The lock module's log. */
object LogCenter {
    @JvmStatic
    fun logger(): AppLogger.EventLogger = AppLogger.getLogger()
}
