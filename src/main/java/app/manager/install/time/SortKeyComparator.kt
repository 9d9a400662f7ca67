/*
 * Orders DownloadItems by downloadedBytes using Comparisons.compareValues. A null argument fails
 * the !! check with a NullPointerException.
 */
package app.manager.install.time

import app.download.model.DownloadItem
import common.util.collection.compare.Comparisons

class SortKeyComparator<T> : Comparator<DownloadItem> {
    override fun compare(o1: DownloadItem?, o2: DownloadItem?): Int {
        return Comparisons.compareValues(
            o1!!.downloadedBytes,
            o2!!.downloadedBytes,
        )
    }
}
