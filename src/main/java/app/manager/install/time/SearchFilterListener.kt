/*
 * Filters the view model's items by a keyword and hands the result to the FilterHost through its
 * logErrorException method.
 */
package app.manager.install.time

import androidx.lifecycle.Observer
import app.download.model.DownloadItem
import java.util.LinkedHashSet
import java.util.Locale

class SearchFilterListener<T>(val host: FilterHost) : Observer<T> {
    override fun onChanged(o: T) {
        val keyword = o as String?
        val data = FilterHost.getViewModel(host).getRecyclerAdapterFromBytes.value
        val display = LinkedHashSet<DownloadItem>()

        // An empty or missing collection sends an empty set, so the host shows nothing.
        if (data.isNullOrEmpty()) {
            FilterHost.logErrorException(host, display)
            return
        }

        // With no keyword the collection itself is passed on unfiltered, not a copy.
        if (keyword.isNullOrEmpty()) {
            FilterHost.logErrorException(host, data)
            return
        }

        // Keep only the items whose name contains the keyword, both lowercased
        for (item in data) {
            // Order follows the source because display is a LinkedHashSet.
            if (item.fileName.lowercase(Locale.CHINA).contains(keyword.lowercase(Locale.CHINA))) {
                display.add(item)
            }
        }
        FilterHost.logErrorException(host, display)
    }
}
