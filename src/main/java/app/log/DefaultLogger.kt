/*
 * Singleton LogSink that passes each entry on to the LogSink held as its Box value. It drops the
 * entry when enabled is false or when no sink is set.
 */
package app.log

import app.net.api.Box
import lib.strings.StringDecoder
import app.coroutines.CoroutineRunner

/**
 * Log实现类
 */
class DefaultLogger private constructor() : Box<LogSink>(), LogSink {
    /**
     * Starts true; setting it to false drops every entry before the held sink is looked up.
     */
    var enabled: Boolean = true

    companion object {
        private val instanceLazy: Lazy<DefaultLogger> = CoroutineRunner.createLazy {
            DefaultLogger()
        }

        init {
            // Decoded when the class loads; the value is not kept.
            StringDecoder.decode(byteArrayOf(), 186)
        }

        fun getInstance(): DefaultLogger {
            return instanceLazy.value
        }
    }

    override fun log(level: Int, tag: String, msg: String, t: Throwable?) {
        if (!enabled) return
        value?.log(level, tag, msg, t)
    }
}
