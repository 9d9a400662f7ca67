/*
 * Gives tag-scoped loggers. Scoped writes debug and error lines to Android's Log under its tag,
 * and logger returns AppLogger's logger for a tag. The lock and the flush listener are shared
 * fields with no logic here.
 */
package app.base.lib.core.log.impl

import android.util.Log

/** The app's log, with loggers scoped to a tag. */
object VLog {
    fun scoped(tag: String): Scoped = Scoped(tag)

    /** Held (write lock) while the log files are closed and copied. */
    @JvmField
    val IMPL_LOCK = java.util.concurrent.locks.ReentrantReadWriteLock()

    /** Run after the log files were copied, or null. */
    @JvmField
    @Volatile
    var flushListener: Runnable? = null

    fun logger(tag: String): app.core.log.AppLogger.EventLogger = app.core.log.AppLogger.getLogger(tag)

    class Scoped(val tag: String) {
        fun d(msg: String) {
            Log.d(tag, msg)
        }

        fun e(msg: String) {
            Log.e(tag, msg)
        }
    }
}
