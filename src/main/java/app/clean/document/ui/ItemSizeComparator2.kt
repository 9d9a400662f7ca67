/*
 * Sorts feed entries by startMillis in descending order, so later-starting entries come first.
 */
package app.clean.document.ui

import api.model.FeedEntry

internal class ItemSizeComparator2 : Comparator<FeedEntry> {
    override fun compare(o1: FeedEntry, o2: FeedEntry): Int {
        return compareValues(o2.startMillis, o1.startMillis)
    }

}
