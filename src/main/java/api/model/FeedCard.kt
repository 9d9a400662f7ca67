package api.model

import android.graphics.drawable.Drawable
import lib.strings.StringDecoder
import app.strings.StringTable

data class FeedCard(
    var type: Int? = 1,
    var cardTitle: String = "",
    var cardSubtitle: String = "",
    var cardIcon: Drawable? = null,
    var cardTimestamp: Long = 0L,
    var cardSource: StringPair? = null,
    var cardItems: List<FeedEntry>? = null,
    var cardFlags: Int = -1
) {
    // Lists only the item count, not the items themselves
    override fun toString(): String =
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 208)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 211)).append(cardTitle)
            .append(StringTable.decode(byteArrayOf(), 106)).append(cardSubtitle)
            .append(StringDecoder.decode(byteArrayOf(), 28)).append(cardTimestamp)
            .append(StringTable.decode(byteArrayOf(), 155)).append(cardItems?.size)
            .toString()
}
