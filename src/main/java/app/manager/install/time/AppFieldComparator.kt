/*
 * Sorts download items by downloadedBytes, descending, by passing b before a to compareValues.
 */
package app.manager.install.time

import app.download.model.DownloadItem
import java.util.Comparator

//Large app size at top
class AppFieldComparator<T> : Comparator<DownloadItem> {
    override fun compare(a: DownloadItem, b: DownloadItem): Int = compareValues(b.downloadedBytes, a.downloadedBytes)
}
