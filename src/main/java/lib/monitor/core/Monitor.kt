/*
 * init installs BlockPrinter as the main looper's message logger only on the first call; later
 * calls just swap the volatile config that the printer reads on each finished message. The printer
 * notes uptime at a dispatch line and, at the matching finish line, measures the gap and reports
 * it when it reaches the threshold: a 2500 ms message against a 2000 ms threshold is reported.
 */
package lib.monitor.core

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.util.Printer
import lib.monitor.MonitorConfig

/**
 * Watches the main thread: times each message that its looper dispatches and reports those longer than the
 * config's threshold to the config's handler.
 */
object Monitor {

    @Volatile
    var config: MonitorConfig? = null
        private set

    @JvmStatic
    fun init(application: Application, config: MonitorConfig) {
        val first = this.config == null
        this.config = config
        if (first) Looper.getMainLooper().setMessageLogging(BlockPrinter)
    }

    private object BlockPrinter : Printer {
        private var startedAt = 0L

        override fun println(x: String) {
            // The looper prints ">>>>> Dispatching..." before a message and "<<<<< Finished..." after it
            if (x.startsWith(">>>>>")) {
                startedAt = SystemClock.uptimeMillis()
            } else if (x.startsWith("<<<<<") && startedAt > 0L) {
                val duration = SystemClock.uptimeMillis() - startedAt
                // Reset so a later finish line with no new dispatch line is not measured again.
                startedAt = 0L
                val current = config ?: return
                if (duration >= current.blockThresholdMillis) current.handler?.onBlock(duration, x)
            }
        }
    }
}
