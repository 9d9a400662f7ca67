/*
 * Compares feed entries by startMillis through ValueOrdering; a null or non-FeedEntry argument
 * makes the cast throw.
 */
package app.clean.document.ui

import api.model.FeedEntry
import shared.util.compare.order.ValueOrdering
import java.util.Comparator

class SortKeyComparator<T> : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int =
        ValueOrdering.compareValues((left as FeedEntry).startMillis, (right as FeedEntry).startMillis)
}
