package app.base.lib.core.storage.kv

/** A value stored under [key] at [time]. */
data class TimestampRecord(val key: String, val time: Long)
