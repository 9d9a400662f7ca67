/*
 * Click handler for a media row that swaps the selection box background, toggles the entry in
 * SelectionStore and asks the adapter to redraw the row.
 */
package app.cleanup.adapter

import android.view.View
import api.model.FeedEntry
import app.cleanup.res.databinding.MediaItemViews
import com.aimandroidfnl.dmkctsbanana.R
import app.hotspot.selection.SelectionStore
import kotlin.jvm.internal.Ref

class BackgroundToggleListener(
        val holder: MediaAdapter.MediaViewHolder,
        val selected: Ref.BooleanRef,
        val item: FeedEntry
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The shared flag is only read here: true sets the nor background, false the selet one.
        if (selected.element) {
            (holder.binding as MediaItemViews).selectBox.setBackgroundResource(
                    R.drawable.cleanup_box_recovery_nor
            )
        } else {
            (holder.binding as MediaItemViews).selectBox.setBackgroundResource(
                    R.drawable.cleanup_box_recovery_selet
            )
        }
        SelectionStore.getInstance().toggleItem(item)
        holder.outer.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
