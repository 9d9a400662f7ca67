package api.model

import app.media.model.MediaTrack
import android.net.Uri
import lib.strings.StringDecoder
import app.strings.StringTable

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
    override fun toString(): String =
        StringTable.decode(byteArrayOf(), 126) + name + StringTable.decode(byteArrayOf(), 88) + sortOrder +
            StringDecoder.decode(byteArrayOf(), 212) +
            pageIndex + StringDecoder.decode(byteArrayOf(), 210) +
            label + StringTable.decode(byteArrayOf(), 122) + description +
            StringTable.decode(byteArrayOf(), 11) + endMillis +
            StringTable.decode(byteArrayOf(), 230) + category
}
