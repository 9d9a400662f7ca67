/*
 * Compares by lookupDownloadId in ascending order, so ids 3 and 7 compare below zero. An element
 * that isn't a DownloadItem throws ClassCastException.
 */
package app.manager.install.time

import app.download.model.DownloadItem

/** Least used app first (by its download id, the reverse of [NameAscendingComparator]). */
class PutProviderOid<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as DownloadItem).lookupDownloadId(), (o2 as DownloadItem).lookupDownloadId())
    }
}
