/*
 * Keeps one shared, ordered list of selected feed entries without duplicates and republishes it to
 * LiveData observers after every change. Each mutator edits the list, then calls update with it,
 * so observers get the current state even when nothing changed.
 */
package app.hotspot.selection

import api.model.FeedEntry
import androidx.lifecycle.MutableLiveData
import kotlin.LazyThreadSafetyMode

class SelectionStore {
    val selected: ArrayList<FeedEntry> = ArrayList()
    val liveSelection: MutableLiveData<List<FeedEntry>> = MutableLiveData()

    /**
     * With flag true the list is replaced, otherwise extended; for example, [A,B] plus [B,C] gives
     * [A,B,C], or [B,C] when flag is true.
     */
    fun setSelection(items: List<FeedEntry>, flag: Boolean) {
        if (flag) {
            selected.clear()
        }
        for (item in items) {
            if (!selected.contains(item)) {
                selected.add(item)
            }
        }
        liveSelection.update(selected)
    }

    fun toggleItem(item: FeedEntry) {
        if (!selected.contains(item)) {
            selected.add(item)
        } else {
            selected.remove(item)
        }
        liveSelection.update(selected)
    }

    fun removeItem(item: FeedEntry) {
        if (selected.contains(item)) {
            selected.remove(item)
        }
        liveSelection.update(selected)
    }

    fun clearSelected(items: List<FeedEntry>) {
        selected.removeAll(items.toSet())
        liveSelection.update(selected)
    }

    fun clearSelection() {
        selected.clear()
        liveSelection.update(selected)
    }

    companion object {
        /**
         * Initialization is unsynchronized, so the first access must come from one thread.
         */
        val instance: SelectionStore by lazy(LazyThreadSafetyMode.NONE) {
            SelectionStore()
        }

        val getInstance: SelectionStore
            get() = instance
        @JvmName("storeInstance") fun getInstance(): SelectionStore = instance
        fun get(): SelectionStore = instance

        init {
            // Decoded when the class loads; the result is not kept
            getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 62)
        }
    }
}
