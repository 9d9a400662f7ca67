/*
 * Sends debug lines to one tagged app logger, joining message and extra info with a space.
 */
package app.download.log

import app.core.log.AppLogger
import o00ooo.oo0OoOOO.o0oooo

object DebugLogger {

    @JvmField
    val logger = AppLogger.tagged(o0oooo.oOOoOo00(byteArrayOf(), 189))

    fun logMessage(message: String, extraInfo: String) {
        logger.log("$message $extraInfo")
    }
}
