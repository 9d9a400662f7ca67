package app.timing.model

/**
 * Represents a timed record with major, minor, and creation timestamp properties.
 *
 * @property major The major identifier for the record. Defaults to 0.
 * @property minor The minor identifier for the record. Defaults to 0.
 * @property createdAt The timestamp when the record was created, represented in milliseconds since the Unix epoch. Defaults to the current time.
 */
data class TimedRecord(
    var major: Int = 0,
    var minor: Int = 0,
    var createdAt: Long = System.currentTimeMillis()
)
