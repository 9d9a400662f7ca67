package app.gallery.cleanup

import app.db.entity2.PageEntity
import kotlin.LazyThreadSafetyMode
import o00ooo.oooo0ooO.oOO0OO0o_2

class ItemListHolder {

    val itemsLiveData = oOO0OO0o_2<List<PageEntity>>()

    fun removeItem(item: PageEntity) {
        val itemList: ArrayList<PageEntity> = ArrayList()
        val items = itemsLiveData.o0OO0ooO()
        if (items != null) {
            itemList.addAll(items)
        }
        if (itemList.contains(item)) {
            itemList.remove(item)
        }
        itemsLiveData.oo0Oo0Oo(itemList)
    }


    fun updateItems(items: List<PageEntity>, isRecycle: Boolean) {
        val itemList: ArrayList<PageEntity> = ArrayList()
        val itemsOri = itemsLiveData.o0OO0ooO()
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
            itemList.removeAll(items)
        }
        itemsLiveData.oo0Oo0Oo(itemList)
    }

    companion object {

        val instance: ItemListHolder by lazy(LazyThreadSafetyMode.NONE) {
            ItemListHolder()
        }

    }
}
