package app.base.lib.core.log.impl

import android.util.Log

/** The app's log, with loggers scoped to a tag. */
object VLog {
    fun scoped(tag: String): Scoped = Scoped(tag)

    class Scoped(val tag: String) {
        fun d(msg: String) {
            Log.d(tag, msg)
        }

        fun e(msg: String) {
            Log.e(tag, msg)
        }
    }
}
