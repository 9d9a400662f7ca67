/*
 * Orders FeedEntry values by endMillis ascending, the same ordering as ItemAscComparator.
 */
package app.clean.document.ui

import api.model.FeedEntry

class ItemAscComparatorCopy : Comparator<FeedEntry> {
    override fun compare(a: FeedEntry, b: FeedEntry): Int {
        return compareValues(a.endMillis, b.endMillis)
    }
}
