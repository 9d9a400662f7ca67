/*
 * Immutable record of one cached item; only status may be null.
 */
package app.scratch.model

data class CacheEntry(
    val id: Long,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val code: String,
    val kind: String,
    val status: String?
)
