/*
 * A plain data holder for one feed item. Only the last three fields are mutable.
 */
package api.model

import android.net.Uri

data class FeedItem(
    val itemId: Long = 0,
    val title: String = "",
    val updatedAt: Long = 0,
    var subtitle: String = "",
    var link: String = "",
    var imageUri: Uri? = null
)
