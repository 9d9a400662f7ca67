/*
 * Builds the view model aliased here as FeedListingActivity for a ViewModelProvider, handing it
 * StringTable, and rejects any other requested class with an exception.
 */
package app.feed.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import strings.lookup.EncodedStringLookup
import news.cache.StringTable
import app.feed.list.NewsSingleViewModel as FeedListingActivity

class NewsSingleViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T {
        // This check also passes when c is a supertype of FeedListingActivity.
        if (c.isAssignableFrom(FeedListingActivity::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FeedListingActivity(StringTable) as T
        }

        throw IllegalArgumentException(EncodedStringLookup.decode(byteArrayOf(), 41))
    }
}
