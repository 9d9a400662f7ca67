/*
 * Flips the enabled flag of the clicked entry, reports the new state to the owner and redraws the
 * whole header list.
 */
package app.cleanup.header.ui

import android.view.View
import app.model.settings.SyncOptions
import app.ui.base2.BaseRecyclerAdapter.OnItemClickListener

class CheckToggleItemClickListener(
    private val owner: JunkCleanupContainer
) : OnItemClickListener<SyncOptions> {

    override fun onItemClick(view: View, position: Int, item: SyncOptions) {
        // The entry is read from owner.items by position, not from item, so position must index
        // that list.
        val enable = !owner.items[position].enabled
        owner.items[position].enabled = enable
        owner.onItemToggle(enable, owner.items[position])
        owner.headerAdapter.notifyDataSetChanged()
    }
}
