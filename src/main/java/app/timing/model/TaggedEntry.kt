package app.timing.model

/**
 * Represents an entry with associated metadata, optionally named and valued,
 * with attributes indicating its active status and an additional note.
 *
 * @property name The name of the entry, which can be null.
 * @property value An optional integer value associated with the entry.
 * @property active A boolean indicating whether the entry is active.
 * @property note An optional string field providing additional information about the entry.
 */
data class TaggedEntry(
    var name: String?,
    var value: Int? = 0,
    var active: Boolean = false,
    var note: String? = null
)
