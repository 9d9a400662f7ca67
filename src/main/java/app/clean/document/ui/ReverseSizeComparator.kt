/*
 * Compares two FeedEntry items by endMillis with the arguments passed as o2 then o1, which
 * reverses the order compareLongs would give.
 */
package app.clean.document.ui

import api.model.FeedEntry
import app.util.CoroutineRunner

class ReverseSizeComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T) = CoroutineRunner.compareLongs(
        (o2 as FeedEntry).endMillis,
        (o1 as FeedEntry).endMillis
    )
}
