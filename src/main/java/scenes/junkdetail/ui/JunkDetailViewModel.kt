/*
 * Holds the junk groups and turns them into a flat display list plus a total size, both published
 * through LiveData.
 */
package scenes.junkdetail.ui

import api.model.FeedEntry
import app.parcel.model.FilterOption
import app.parcel.model.Record
import app.ui.base3.EventViewModel
import androidx.lifecycle.MutableLiveData

    class JunkDetailViewModel :  EventViewModel() {



    val checkedItemsLiveData: MutableLiveData<List<Any>> = MutableLiveData()
    val junkSizeLiveData: MutableLiveData<Long> = MutableLiveData()

    /**
     * Built as an empty list on first access; getGroups exposes it as a read-only List.
     */
    private val groups: Lazy<ArrayList<Record>> = lazy {
        ArrayList<Record>()
    }

    /**
     * Example: group A is starred with children of sizes 10 (enabled) and 5 (disabled), and group
     * B is not starred with a child of size 7 (enabled). The list becomes [A, 10, 5, B] and the
     * total is 17, so hidden children still count.
     */
    fun refreshList() {
        val items = ArrayList<Any>()
        var totalChecked: Long = 0
        for (cluster in getGroups()) {
            items.add (cluster)
            val children: MutableList<FilterOption>? = cluster.items
            // A group with null items is still listed but adds no size.
            if (children == null) {
                continue
            }
            if (cluster.starred) {
                items.addAll (children)
            }
            for (entry in children) {
                if (entry.enabled) {
                    totalChecked += entry.owner.size
                }
            }
        }
        // LiveData.setValue must run on the main thread.
        checkedItemsLiveData.setValue(items)

        junkSizeLiveData.setValue(totalChecked)

    }


    /**
     * Adds up endMillis over the entries; an empty list returns 0.
     */
    fun sumSizes (entries: List<FeedEntry>): Long {
        var size: Long = 0
        entries.apply {
            for (a in this) {
                size += a.endMillis
            }
        }
        return size
    }

    fun getGroups(): List<Record> {
        return groups.value
    }
}
