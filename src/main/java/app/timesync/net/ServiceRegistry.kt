/*
 * Keeps timed services by name in a concurrent map that any thread may change. An entry is due
 * once the given time reaches its end time.
 */
package app.timesync.net

import java.util.concurrent.ConcurrentHashMap

/** The timed online services by name, each until its end time; the time-sync worker drops the ended ones. */
object ServiceRegistry {

    /** A service that runs until [endTime] (milliseconds, network time). */
    class Entry(val endTime: Long) {
        /**
         * The check is inclusive: at endTime itself it already returns true.
         */
        fun shouldSync(currentTime: Long): Boolean = currentTime >= endTime
    }

    @JvmStatic
    val services: MutableMap<String, Entry> = ConcurrentHashMap()
}
