/*
 * Handles a tap on a ProfileEntry row by reporting an event built from its label, closing the
 * dialog holder, and forwarding the tap.
 */
package app.album.guide

import android.view.View
import com.app.common.EventReporter
import app.media.model.ProfileEntry
import app.ui.base2.BaseRecyclerAdapter
import app.text.StringHelper

class ItemSelectListener(private val dialogHolder: AlbumDialogFragment) :
    BaseRecyclerAdapter.OnItemClickListener<ProfileEntry> {
    override fun onItemClick(view: View, position: Int, item: ProfileEntry) {
        EventReporter.reportEvent(StringHelper.appendDecoded(byteArrayOf(), 110, StringBuilder(), item.label))
        dialogHolder.dismiss()

        // Only entries with a region are passed on
        if (item.region.length > 0) {
            dialogHolder.itemProvider?.onItemClick(view, position, item)
        }
    }
}
