/*
 * Orders FeedEntry items by ascending startMillis; any other item type throws ClassCastException.
 */
package app.clean.document.ui

import api.model.FeedEntry
import java.util.Comparator

class ItemSizeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as FeedEntry).startMillis, (o2 as FeedEntry).startMillis)
    }
}
