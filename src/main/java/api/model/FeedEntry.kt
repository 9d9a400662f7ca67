/*
 * Holds one entry of a card with two sort-like ints, text fields, a start and end time, an
 * optional MediaTrack and link Uri. Two factories rename their arguments onto these properties, so
 * the same property can mean different things depending on which factory built it.
 */
package api.model

import app.media.model.MediaTrack
import android.net.Uri
import lib.strings.StringDecoder
import app.strings.StringTable

/**
 * Every property is a mutable var included in equals and hashCode.
 */
data class FeedEntry(
    var name: String = "",
    var sortOrder: Int = 0,
    var pageIndex: Int = 0,
    var label: String = "",
    var description: String = "",
    var startMillis: Long = 0,
    var endMillis: Long = 0,
    var category: String = "",
    var detail: MediaTrack? = null,
    var flags: Int = -1,
    var linkUri: Uri? = null
) {
    /**
     * Leaves out startMillis, detail, flags and linkUri, so two unequal entries can print the same
     * text.
     */
    override fun toString(): String =
        StringTable.decode(byteArrayOf(), 126) + name + StringTable.decode(byteArrayOf(), 88) + sortOrder +
            StringDecoder.decode(byteArrayOf(), 212) +
            pageIndex + StringDecoder.decode(byteArrayOf(), 210) +
            label + StringTable.decode(byteArrayOf(), 122) + description +
            StringTable.decode(byteArrayOf(), 11) + endMillis +
            StringTable.decode(byteArrayOf(), 230) + category
}

// The entry's fields under the names that the junk sources give them: the file's path is [FeedEntry.category].
fun FeedEntry(iconRes: Int, type: Int, name: String, description: String, size: Long, uri: String) =
    FeedEntry(name = name, sortOrder = iconRes, pageIndex = type, description = description, endMillis = size, category = uri)

/**
 * Maps names crosswise: completed goes to flags, the flags string to category, type to
 * description, title to label. endMillis comes before startMillis in the parameter list.
 */
fun FeedEntry(
    contents: String, priority: Int, completed: Int, title: String, type: String,
    endMillis: Long, startMillis: Long, flags: String, pageIndex: Int, uri: Uri?,
) = FeedEntry(
    name = contents, sortOrder = priority, pageIndex = pageIndex, label = title, description = type,
    startMillis = startMillis, endMillis = endMillis, category = flags, flags = completed, linkUri = uri,
)
