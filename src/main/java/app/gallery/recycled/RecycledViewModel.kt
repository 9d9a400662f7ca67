/*
 * Serves the recycled screen from RecycledRepository: it exposes two of the repository's
 * path-filtered live lists, picks one by a type string, and inserts pages off the main thread.
 */
package app.gallery.recycled

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.db.entity2.PageEntity
import app.ui.base3.EventViewModel as BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.strings.StringDecoder

class RecycledViewModel(val repository: RecycledRepository) : BaseViewModel() {

    /**
     * recycledItems maps to the repository's imageItems and deletedItems to its videoItems.
     */
    val recycledItems = repository.imageItems
    val deletedItems = repository.videoItems

    fun insert(item: PageEntity) {
        // Runs on the IO dispatcher inside viewModelScope, so the insert is cancelled if the view
        // model is cleared; the Boolean result is dropped.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(item)
        }
    }

    fun getItemsByType(type: String): LiveData<List<PageEntity>> {
        return when (type) {
            // Only a type equal to this decoded string yields deletedItems; any other value falls
            // back to recycledItems.
            StringDecoder(byteArrayOf(),177) -> deletedItems
            else -> recycledItems
        }
    }

    class Factory(val repository: RecycledRepository) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a RecycledViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return RecycledViewModel(repository) as T
        }
    }
}
