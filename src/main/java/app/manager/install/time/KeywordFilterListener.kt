/*
 * Reacts to a changed search keyword by rebuilding the host fragment's list from the view model's
 * items. An empty source gives an empty list, and an empty keyword gives the whole source after
 * the fragment's extra filter step. Otherwise only name matches that ignore case are kept, and
 * every result goes to the fragment through updateAdapterList.
 */
package app.manager.install.time

import androidx.lifecycle.Observer
import app.util.text.codec.bytes.ByteStringDecoder
import app.download.model.DownloadItem
import strings.lookup.EncodedStringLookup
import java.util.LinkedHashSet
import java.util.Locale

class KeywordFilterListener<T>(val host: AppSizeFragment) : Observer<T> {
    override fun onChanged(o: T) {
        val keyword = o as String?
        val source = AppSizeFragment.getViewModel(host).getRecyclerAdapterFromBytes.value
        // A separate copy of the source, so applyFilterToSet works on it rather than on the view
        // model's collection.
        val filtered = LinkedHashSet<DownloadItem>()
        val filterResult = LinkedHashSet<DownloadItem>()
        if (source != null) {
            filtered.addAll(source)
        }
        // Checked before the keyword, so an empty or missing source clears the list even when a
        // keyword is set.
        if (source.isNullOrEmpty()) {
            AppSizeFragment.updateAdapterList(host, filterResult)
            return
        }
        if (keyword.isNullOrEmpty()) {
            val viewModel = AppSizeFragment.getViewModel(host).logErrorException.value
            // The filter argument depends on whether the view model's entry at 3 is true; a null
            // holder takes the else branch.
            if (viewModel?.get(3) == true) {
                AppSizeFragment.applyFilterToSet(host, filtered, ByteStringDecoder.decode(byteArrayOf(), 0x01))
            } else {
                AppSizeFragment.applyFilterToSet(host, filtered, EncodedStringLookup.lookup(byteArrayOf(), 0x43))
            }
            AppSizeFragment.updateAdapterList(host, filtered)
            return
        }
        // Keep only the items whose name contains the keyword, both lowercased
        for (item in source) {
            if (item.fileName.lowercase(Locale.CHINA).contains(keyword.lowercase(Locale.CHINA))) {
                filterResult.add(item)
            }
        }
        AppSizeFragment.updateAdapterList(host, filterResult)
    }
}
