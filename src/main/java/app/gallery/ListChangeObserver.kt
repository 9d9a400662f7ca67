/*
 * Replaces the activity's recycledItems with each emitted page list, clearing first so stale pages
 * go, then refreshes it.
 */
package app.gallery

import androidx.lifecycle.Observer
import app.db.entity2.PageEntity
import gallery.recycled.RecycledBinActivity

class ListChangeObserver<T>(val owner: RecycledBinActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val list = value as List<PageEntity>
        owner.recycledItems.clear()
        owner.recycledItems.addAll(list)
        owner.refreshItems()
    }
}
