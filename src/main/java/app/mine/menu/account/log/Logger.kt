/*
 * Writes each log line through one shared tagged AppLogger, joining the caller's tag and message
 * with a space.
 */
package app.mine.menu.account.log

import app.core.log.AppLogger
import app.support.text.codec.core.ResourceStringDecoder

object Logger {
    val logger =
        AppLogger.withTag(ResourceStringDecoder.decode(byteArrayOf(), 121))

    @JvmStatic
    fun log(tag: String, message: String) {
        logger.print("$tag $message")
    }
}
