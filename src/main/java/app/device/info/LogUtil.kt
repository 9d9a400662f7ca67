/*
 * Forwards debug, warning and info messages to one shared AppLogger event logger, joining the
 * caller-supplied tag and the message with a single space.
 */
package app.device.info

import app.core.log.AppLogger
import strings.lookup.EncodedStringLookup

object LogUtil {
    @JvmField
    val logger: AppLogger.EventLogger = AppLogger.getLogger(EncodedStringLookup.lookup(byteArrayOf(), 137))

    @JvmStatic
    fun logDebug(appUtil: String, message: String) {
        logger.debug("$appUtil $message")
    }

    @JvmStatic
    fun logWarning(appUtil: String, message: String) {
        logger.warn("$appUtil $message")
    }

    @JvmStatic
    fun i(appUtil: String, message: String) {
        logger.info("$appUtil $message")
    }
}
