/*
 * Keeps one process-wide flag that only ever goes from false to true.
 */
package app.base.common.config

import app.core.log.AppLogger
import java.util.concurrent.atomic.AtomicBoolean

/** The start-up's reporting: started once per process. */
object Reporter {
    private val started = AtomicBoolean(false)

    @JvmStatic
    fun isStarted(): Boolean = started.get()

    @JvmStatic
    fun startReporting() {
        // compareAndSet lets only the first caller log, even when threads race; later calls do
        // nothing.
        if (started.compareAndSet(false, true)) {
            AppLogger.tag("Reporter").info("reporting started")
        }
    }
}
