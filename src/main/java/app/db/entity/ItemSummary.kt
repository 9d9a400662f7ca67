/*
 * Holds the short form of an item, with every field defaulting to zero or empty.
 */
package app.db.entity

data class ItemSummary(
    val itemId: Long? = 0L,
    val count: Int? = 0,
    val title: String? = "",
    val status: String? = ""
)
