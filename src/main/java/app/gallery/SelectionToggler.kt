/*
 * Toggles a clicked page in the shared ItemListHolder list and publishes a fresh list copy so
 * LiveData observers see the change.
 */
package app.gallery

import android.view.View
import app.cleanup.ui.gallery.CheckableItemAdapter
import app.gallery.cleanup.ItemListHolder
import app.db.entity2.PageEntity

class SelectionToggler : CheckableItemAdapter.OnItemClickListener<PageEntity> {
    override fun onItemClick(
        view: View?,
        position: Int,
        item: PageEntity
    ) {
        val page = item as PageEntity
        val listHolder = ItemListHolder.instance
        val listItems = arrayListOf<PageEntity>()
        // A null current value leaves the copy empty, so the first click starts a one-item list.
        listHolder.itemsLiveData.value?.let(listItems::addAll)
        if (!listItems.contains(page)) {
            listItems.add(page)
        } else {
            listItems.remove(page)
        }
        listHolder.itemsLiveData.value = listItems
    }
}
