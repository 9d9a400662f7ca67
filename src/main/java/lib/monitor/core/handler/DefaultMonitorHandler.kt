/*
 * Logs a warning tagged Monitor carrying the block's milliseconds and the looper's finish line.
 */
package lib.monitor.core.handler

import app.core.log.AppLogger

/** Logs the slow main-thread messages. */
class DefaultMonitorHandler : MonitorHandler {
    override fun onBlock(durationMillis: Long, message: String) {
        AppLogger.tag("Monitor").warn("main thread blocked ${durationMillis}ms: $message")
    }
}
