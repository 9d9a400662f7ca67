/*
 * Forwards LogSink calls to an AppLogger event logger, which is created on first use. It maps
 * level numbers 2 to 6 to verbose, debug, info, warn and error, and joins the tag and message.
 * Level 2 skips the logger's methods and writes through xlog under AppLogger's read lock. Any
 * other level is logged as info.
 */
package app.sdk.logging

import app.core.log.AppLogger
import app.support.text.codec.cipher.TextCipher
import app.log.LogSink
import codec.text.StringCodec
import com.tencent.mars.xlog.Log
import kotlin.concurrent.read

class LogPrinter : LogSink {
    /**
     * The logger is built on the first log call, not when the LogPrinter is constructed.
     */
    val writer: AppLogger.EventLogger by lazy { AppLogger.create(StringCodec.decode(byteArrayOf(), 255)) }

    override fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
        when (level) {
            2 -> {
                val target = writer
                val line = tag + TextCipher.decode(byteArrayOf(), 131) + message
                // VERBOSE 在读锁内直接写入 xlog
                AppLogger.lock.read { Log.v(target.tag, line) }
            }

            3 -> writer.debug(tag + StringCodec.decode(byteArrayOf(), 157) + message)
            4 -> writer.info(tag + TextCipher.decode(byteArrayOf(), 206) + message)
            5 -> writer.warn(tag + TextCipher.decode(byteArrayOf(), 81) + message)
            6 -> {
                if (throwable != null) {
                    // With a throwable, the tag and message are passed separately along with the
                    // cause. Without one, they are joined into a single error line.
                    writer.errorWithCause(throwable, TextCipher.decode(byteArrayOf(), 55), tag, message)
                } else {
                    writer.error(tag + StringCodec.decode(byteArrayOf(), 229) + message)
                }
            }

            else -> writer.info(tag + StringCodec.decode(byteArrayOf(), 249) + message)
        }
    }
}
