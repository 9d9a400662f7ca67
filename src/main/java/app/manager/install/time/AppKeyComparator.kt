/*
 * Sorts download items by fileSize, smallest first, by comparing a before b with compareValues.
 */
package app.manager.install.time

import app.download.model.DownloadItem
import java.util.Comparator

//low app size at top
class AppKeyComparator<T> : Comparator<DownloadItem> {
    override fun compare(a: DownloadItem, b: DownloadItem): Int = compareValues(a.fileSize, b.fileSize)
}
