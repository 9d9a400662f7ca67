/*
 * A null or empty summary falls back to imageUrl, which may be null too.
 */
package app.net.api.text

import app.db.entity.ItemDetails

/** The junk path that a path record names, relative to the storage root: its summary, else its second path. */
object TextSelector {
    fun selectText(details: ItemDetails): String? =
        if (!details.summary.isNullOrEmpty()) details.summary else details.imageUrl
}
