/*
 * Orders download items by lookupDownloadId with the second argument's value compared first, so
 * larger values sort earlier.
 */
package app.manager.install.time

import app.download.model.DownloadItem
import java.util.Comparator

class NameAscendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as DownloadItem).lookupDownloadId(), (o1 as DownloadItem).lookupDownloadId())
    }
}
