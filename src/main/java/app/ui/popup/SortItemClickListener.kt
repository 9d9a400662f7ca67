/*
 * Handles a tap in the sort popup's list by recording the chosen label, enabling only entries with
 * that label, running the item's action, refreshing the list and closing the popup.
 */
package app.ui.popup

import android.view.View
import app.ui.base2.BaseRecyclerAdapter
import app.model.settings.Entry
import com.vellafen.module.widget.SortPopWindow

class SortItemClickListener(@JvmField val window: SortPopWindow) : BaseRecyclerAdapter.OnItemClickListener<Entry> {

    override fun onItemClick(view: View, position: Int, item: Entry) {
        window.selectedLabel = item.label
        for (entry in window.adapter.items as Iterable<Entry>) {
            entry.enabled = window.selectedLabel == entry.label
        }
        item.wrapper.invoke()
        window.adapter.notifyDataSetChanged()
        window.dismiss()
    }

}
