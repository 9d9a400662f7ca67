package app.timing.model

import app.scratch.model.CacheEntry

/**
 * A data class representing a scheduled entry.
 *
 * It holds two integer values, a start and an end entry, a title, tags and
 * associated options.
 *
 * @property width Represents the width of the entry.
 * @property height Represents the height of the entry.
 * @property start The start entry.
 * @property end The end entry.
 * @property title The title or name of the scheduled entry.
 * @property tags A list of tagged entries associated with this schedule entry.
 * @property options A list of named options for the schedule entry.
 */
data class ScheduleEntry(
    val width: Int,
    val height: Int,
    val start: CacheEntry,
    val end: CacheEntry,
    val title: String,
    val tags: List<TaggedEntry>,
    val options: List<NamedOption>
)
