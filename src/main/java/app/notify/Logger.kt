/*
 * Writes each message through a single AppLogger at info level, prefixed by the method name.
 */
package app.notify

import app.core.log.AppLogger

object Logger {
    private val logger = AppLogger.getLogger(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 50))
    fun log(method: String, msg: String) {
        logger.info("$method $msg")
    }

}
