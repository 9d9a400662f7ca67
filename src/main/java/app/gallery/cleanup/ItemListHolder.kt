/*
 * Holds one shared observable list of page entities, reached through the lazy instance, and edits
 * it by copying: each change copies the current value (or starts empty when it is null), alters
 * the copy and posts it with setValue, which LiveData only allows on the main thread.
 */
package app.gallery.cleanup

import app.db.entity2.PageEntity
import kotlin.LazyThreadSafetyMode
import androidx.lifecycle.MutableLiveData

class ItemListHolder {

    val itemsLiveData = MutableLiveData<List<PageEntity>>()

    fun removeItem(item: PageEntity) {
        val itemList: ArrayList<PageEntity> = ArrayList()
        val items = itemsLiveData.getValue()
        if (items != null) {
            itemList.addAll(items)
        }
        if (itemList.contains(item)) {
            itemList.remove(item)
        }
        itemsLiveData.setValue(itemList)
    }


    fun updateItems(items: List<PageEntity>, isRecycle: Boolean) {
        val itemList: ArrayList<PageEntity> = ArrayList()
        val itemsOri = itemsLiveData.getValue()
        if (itemsOri != null) {
            itemList.addAll(itemsOri)
        }
        if (!isRecycle) {
            // Append only the items that are not listed yet
            items.forEach { item ->
                if (!itemList.contains(item)) {
                    itemList.add(item)
                }
            }
        } else {
            // Recycling drops every entry equal to any given item, not just the first match.
            itemList.removeAll(items)
        }
        itemsLiveData.setValue(itemList)
    }

    companion object {

        val instance: ItemListHolder by lazy(LazyThreadSafetyMode.NONE) {
            ItemListHolder()
        }

    }
}
