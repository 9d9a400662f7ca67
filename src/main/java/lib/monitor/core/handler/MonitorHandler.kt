/*
 * message is the looper's finish line; durationMillis is the measured uptime.
 */
package lib.monitor.core.handler

/** Told of each main-thread message that took longer than the monitor's threshold. */
interface MonitorHandler {
    fun onBlock(durationMillis: Long, message: String)
}
