/*
 * Holds one feed card with a title, subtitle, icon, a long value and a list of FeedEntry items.
 * The top-level factories map differently named arguments onto these same properties. Each factory
 * puts its size argument into cardTimestamp and leaves cardSource and cardFlags at their defaults.
 */
package api.model

import android.graphics.drawable.Drawable
import lib.strings.StringDecoder
import app.strings.StringTable

/**
 * Every property is a mutable var and takes part in the generated equals and hashCode. Changing
 * one after the card is stored in a hash set or map key breaks lookups.
 */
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

// The card's fields under the names that the junk sources give them: the size is [FeedCard.cardTimestamp].
fun FeedCard(category: Int, header: String, footer: String, size: Long, cardItems: List<FeedEntry>?, icon: Drawable?) =
    FeedCard(type = category, cardTitle = header, cardSubtitle = footer, cardIcon = icon, cardTimestamp = size, cardItems = cardItems)

/**
 * The packageName argument goes into cardSubtitle and children into cardItems.
 */
fun FeedCard(title: String, packageName: String, icon: Drawable?, size: Long, children: List<FeedEntry>?, type: Int) =
    FeedCard(type = type, cardTitle = title, cardSubtitle = packageName, cardIcon = icon, cardTimestamp = size, cardItems = children)

/**
 * Requires an ArrayList for the items. componentID becomes the card's type.
 */
fun FeedCard(trackTitle: String, trackSource: String, trackImg: Drawable?, totalSize: Long, trackList: ArrayList<FeedEntry>, componentID: Int) =
    FeedCard(type = componentID, cardTitle = trackTitle, cardSubtitle = trackSource, cardIcon = trackImg, cardTimestamp = totalSize, cardItems = trackList)

/**
 * Has no type parameter, so type keeps its default of 1.
 */
fun FeedCard(name: String, path: String, icon: Drawable?, size: Long, extra: List<FeedEntry>?) =
    FeedCard(cardTitle = name, cardSubtitle = path, cardIcon = icon, cardTimestamp = size, cardItems = extra)
