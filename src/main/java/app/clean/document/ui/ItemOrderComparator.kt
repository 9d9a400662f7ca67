/*
 * Sorts feed entries by endMillis in descending order, so later-ending entries come first.
 */
package app.clean.document.ui

import api.model.FeedEntry

internal class ItemOrderComparator : Comparator<FeedEntry> {
    override fun compare(o1: FeedEntry, o2: FeedEntry): Int {
        return compareValues(o2.endMillis, o1.endMillis)
    }

}
