/*
 * Supplies NewsMultiViewModel, built with StringTable, to ViewModelProvider and throws for any
 * other class.
 */
package app.news.multi.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import codec.text.TextDecoder
import news.cache.StringTable

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for a supertype of NewsMultiViewModel also passes this check.
        if (modelClass.isAssignableFrom(NewsMultiViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsMultiViewModel(StringTable) as T
        }
        throw IllegalArgumentException(TextDecoder.decode(byteArrayOf(), 172))
    }
}
