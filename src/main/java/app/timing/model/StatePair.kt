package app.timing.model

/**
 * This data class represents a pair of state objects consisting of a `RateWindow`
 * and a `TimedRecord`.
 *
 * Properties:
 * - window: The state of the rate limit window.
 * - timing: The associated timed record.
 */
data class StatePair(val window: RateWindow, val timing: TimedRecord)
