/*
 * Wraps AppLogger's tagged event loggers in a Logger whose short and long method names reach the
 * same calls.
 */
package com.core.lib.base.log.factory

import app.core.log.AppLogger

/** Tagged loggers of the background workers, writing through the app's log. */
object LogFactory {

    class Logger(private val out: AppLogger.EventLogger) {
        fun d(msg: String) = out.debug(msg)
        fun i(msg: String) = out.info(msg)
        fun w(msg: String) = out.warn(msg)
        fun info(msg: String) = out.info(msg)
        fun error(msg: String) = out.error(msg)
    }

    /**
     * Builds a new Logger around AppLogger.getLogger(tag) on every call; getLogger makes the same
     * call.
     */
    @JvmStatic
    fun get(tag: String): Logger = Logger(AppLogger.getLogger(tag))

    @JvmStatic
    fun getLogger(tag: String): Logger = get(tag)
}
