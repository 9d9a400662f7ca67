/*
 * Holds one shared logger and writes debug or error messages, with the tag and a space placed
 * before each message.
 */
package app.device

import app.core.log.AppLogger

object LogUtils {
    val instance: LogUtils get() = this
    /**
     * The logger is created once, when the object is first used.
     */
    private val logger = AppLogger.getLogger(getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(),235))
    fun logDebug(tag: String, message: String) {
        logger.debug("$tag $message")
    }

    fun logError(tag: String, message: String) {
        logger.error("$tag $message")
    }
}
