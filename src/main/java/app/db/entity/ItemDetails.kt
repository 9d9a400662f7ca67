/*
 * Holds the full details of one item, with every field nullable.
 */
package app.db.entity

/**
 * itemId defaults to 0, note to an empty string, and imageUrl to a value from a helper call.
 */
data class ItemDetails(
    val itemId: Long? = 0L,
    val title: String?,
    val subtitle: String?,
    val rank: Int?,
    val score: Int?,
    val category: String?,
    var summary: String?,
    var imageUrl: String? = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 59),
    val position: Int?,
    val note: String? = "",
)
