/*
 * Orders download items by fileSize, smallest first, casting each argument to DownloadItem, so
 * other types throw.
 */
package app.manager.install.time

import app.download.model.DownloadItem
import java.util.Comparator

class AscendingValueComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as DownloadItem).fileSize, (o2 as DownloadItem).fileSize)
    }
}
