/*
 * Writes messages to one shared logger from AppLogger, each prefixed with its tag and a space.
 */
package app.clean.process

import app.core.log.AppLogger
import lib.strings.StringDecoder

object Log2 {
    @JvmField
    val logger =
        AppLogger.createLogger(StringDecoder.lookupEncoded(byteArrayOf(), 228))

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    /**
     * Alias of logInfo.
     */
    @JvmStatic
    fun log(tag: String, message: String) = logInfo(tag, message)

    @JvmStatic
    fun logError(tag: String, message: String) {
        logger.error("$tag $message")
    }
}
