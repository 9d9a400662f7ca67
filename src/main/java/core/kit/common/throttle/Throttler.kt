/*
 * Gates calls on SystemClock.elapsedRealtime, which keeps counting through deep sleep. acquire is
 * synchronized, so callers on several threads share a single last-pass time.
 */
package core.kit.common.throttle

import android.os.SystemClock

/** Lets a call through at most once per interval. */
class Throttler {

    private var last = 0L

    /**
     * Lets the call through if [intervalMs] have passed since the last one that went through: returns the
     * time since that one (ms), or -1 when the call is held back.
     */
    @Synchronized
    fun acquire(intervalMs: Long): Long {
        val now = SystemClock.elapsedRealtime()
        val passed = now - last
        // last is 0 before the first pass, so the first call always goes through. With interval
        // 500 and last at 1000, a call at 1300 returns -1, and a call at 1600 returns 600 and
        // moves last to 1600.
        if (last != 0L && passed < intervalMs) return -1L
        last = now
        return passed
    }
}
