/*
 * Orders FeedEntry values by startMillis descending, because the arguments are passed in swapped
 * order.
 */
package app.clean.document.ui

import api.model.FeedEntry

class ItemDescComparator : Comparator<FeedEntry> {
    override fun compare(a: FeedEntry, b: FeedEntry): Int {
        return compareValues(b.startMillis, a.startMillis)
    }
}
