/*
 * Sends tab log messages through one shared AppLogger, writing each as the tag, a space, then the
 * message; d and log both forward to logInfo, while logWarning and logError use the matching
 * logger level.
 */
package app.core.kit.ui.logging

import app.core.log.AppLogger
import app.util.text.codec.bytes.ByteStringDecoder

object TabLogger {
    // The callers' TabLogger.instance
    @JvmStatic
    val instance: TabLogger get() = this

    @JvmField
    val logger = AppLogger.getLogger(ByteStringDecoder.decode(byteArrayOf(), 103))

    @JvmStatic
    fun d(tag: String, message: String) = logInfo(tag, message)

    @JvmStatic
    fun log(tag: String, message: String) = logInfo(tag, message)

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        logger.logInfo("$tag $message")
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        logger.logWarning("$tag $message")
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        logger.logError("$tag $message")
    }
}
