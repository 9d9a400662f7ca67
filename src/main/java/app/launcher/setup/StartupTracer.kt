/*
 * Keeps each traced step with the milliseconds since begin, measured on the elapsedRealtime clock,
 * and logs it. steps returns a copy.
 */
package app.launcher.setup

import android.os.SystemClock
import app.core.log.AppLogger

/** Traces the steps of the start-up with the time since it began. */
object StartupTracer {

    /**
     * Set when the object is first used, so traces made before begin count from that moment. begin
     * resets it.
     */
    @Volatile
    private var start = SystemClock.elapsedRealtime()

    private val steps = ArrayList<Pair<String, Long>>()

    /** Marks the start of the start-up (the application attaching). */
    @JvmStatic
    fun begin() {
        start = SystemClock.elapsedRealtime()
        synchronized(steps) { steps.clear() }
    }

    @JvmStatic
    fun trace(step: String) {
        // For example, begin at 1000 ms and a trace at 1350 ms records the step with 350.
        val elapsed = SystemClock.elapsedRealtime() - start
        synchronized(steps) { steps.add(step to elapsed) }
        AppLogger.tag("StartupTracer").debug("$step +${elapsed}ms")
    }

    /** The steps traced since [begin], with their times (ms since it). */
    @JvmStatic
    fun steps(): List<Pair<String, Long>> = synchronized(steps) { ArrayList(steps) }
}
