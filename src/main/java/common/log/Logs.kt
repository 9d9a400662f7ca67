/*
 * A static forwarder for Java callers that passes an error and its message to
 * AppLogger.logErrorException.
 */
package common.log

import app.core.log.AppLogger

/** The app's error log, for callers that log through a static helper. */
object Logs {
    @JvmStatic
    fun logError(t: Throwable, msg: String) = AppLogger.logErrorException(t, msg)
}
