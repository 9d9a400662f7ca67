/*
 * Wraps one picker card with its check state and group.
 */
package app.parcel.model

import api.model.FeedCard

/** An item of the junk detail picker: one junk card ([owner], also [card]), checked or not, in its group ([config]). */
class FilterOption(var enabled: Boolean, val owner: FeedCard, val config: Record) {
    /**
     * Read-only views of enabled and owner, so setting enabled changes checked at once.
     */
    val checked: Boolean get() = enabled
    val card: FeedCard get() = owner
}
