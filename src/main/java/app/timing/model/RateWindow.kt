package app.timing.model

import java.util.Date

/**
 * Represents a rate limit window with its start time, its limit and
 * mutable counters.
 *
 * Properties:
 * - windowStart: The start time of the rate limit window in milliseconds since
 *   the Unix epoch. Defaults to the current time.
 * - limit: The maximum allowed number of actions within the window.
 *   Defaults to 50.
 * - count: Tracks the number of actions performed within the window so far.
 *   Can be mutated. Defaults to 0.
 * - burst: A further counter. Can be mutated. Defaults to 0.
 * - extra: A further counter. Can be mutated. Defaults to 0.
 */
data class RateWindow(
    val windowStart: Long = Date().time,
    val limit: Int = 50,
    var count: Int = 0,
    var burst: Int = 0,
    var extra: Int = 0
)
