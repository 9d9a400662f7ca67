/*
 * Handles a tap on a document row by toggling its entry in the shared SelectionStore, then
 * redrawing that row.
 */
package app.cleanup.adapter

import android.view.View
import api.model.FeedEntry
import app.hotspot.selection.SelectionStore

class AdapterItemClickListener(
        val holder: DocumentAdapter.DocumentViewHolder,
        val item: FeedEntry,
) : View.OnClickListener {
    override fun onClick(v: View) {
        SelectionStore.getInstance().toggleItem(item)
        holder.outer.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
