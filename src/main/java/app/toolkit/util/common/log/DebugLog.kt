/*
 * Forwards debug lines to AppLogger.logger(). JvmStatic lets Java call DebugLog.d directly.
 */
package app.toolkit.util.common.log

import app.core.log.AppLogger

/** Debug lines of the game pages, through the app's logger. */
object DebugLog {
    @JvmStatic
    fun d(msg: String) = AppLogger.logger().d(msg)
}
