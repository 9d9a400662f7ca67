/*
 * Receives a single log entry: an Android log level, a tag, a message and an optional throwable.
 */
package app.log

/**
 * Log记录类
 */
interface LogSink {

    fun log(level: Int, tag: String, msg: String, t: Throwable?)
}
