package app.album.guide

import android.view.View
import com.app.common.EventReporter
import app.media.model.ProfileEntry
import app.ui.base2.BaseRecyclerAdapter
import app.text.StringHelper

class ItemSelectListener(private val dialogHolder: ItemActionDialog) :
    BaseRecyclerAdapter.OnItemClickListener<ProfileEntry> {
    override fun onItemClick(view: View, position: Int, item: ProfileEntry) {
        EventReporter.reportEvent(StringHelper.appendDecoded(byteArrayOf(), 110, StringBuilder(), item.label))
        dialogHolder.dialog.dismiss()

        // Only entries with a region are passed on
        if (item.region.length > 0) {
            dialogHolder.dialog.itemClickListener?.onItemClick(view, position, item)
        }
    }
}
