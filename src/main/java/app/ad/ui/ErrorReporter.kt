/*
 * Logs a failed Rx stream twice through the shared LogCenter instance. It first writes a decoded
 * warning, then writes the throwable at error level with a second decoded message.
 */
package app.ad.ui

import app.ad.core.LogCenter
import io.reactivex.rxjava3.functions.Consumer

object ErrorReporter : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val logger = LogCenter.handleInstance
        // each byte is XOR-chained with the one before it, decoded back to front
        val bytes = byteArrayOf()
        var index = 24
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        // Byte 0 has no earlier byte to chain with, so it is unmasked with a fixed key after the
        // loop.
        bytes[0] = (96 xor bytes[0].toInt()).toByte()
        logger.warn(String(bytes, Charsets.UTF_8))
        // The second message is decoded the same way, with its own length and key.
        val errorLogger = LogCenter.handleInstance
        val errorBytes = byteArrayOf()
        var errorIndex = 14
        while (errorIndex >= 1) {
            errorBytes[errorIndex] = (errorBytes[errorIndex].toInt() xor errorBytes[errorIndex - 1].toInt()).toByte()
            errorIndex--
        }
        errorBytes[0] = (39 xor errorBytes[0].toInt()).toByte()
        errorLogger.error(e, String(errorBytes, Charsets.UTF_8))
    }
}
