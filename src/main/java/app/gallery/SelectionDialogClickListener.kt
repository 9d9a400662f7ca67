/*
 * Opens a confirmation dialog for deleting the recycled-bin activity's current items. A click
 * reports an event and copies the host's items into a new list. That one list is given to both the
 * dialog's data and its GalleryDeleteAction listener, and the dialog is shown on the host's
 * support fragment manager.
 */
package app.gallery

import android.view.View
import com.app.common.EventReporter
import app.db.entity2.PageEntity
import app.album.guide.CleanupConfirmDialog
import lib.strings.StringDecoder
import gallery.recycled.RecycledBinActivity

class SelectionDialogClickListener(private val host: RecycledBinActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val items = host.currentItems()

        EventReporter.reportEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 80))

        // The dialog and delete action share this copy, so later changes to the host's own list
        // don't reach it.
        val selected = ArrayList<PageEntity>().apply { addAll(items) }
        CleanupConfirmDialog().apply {
            setData(selected, StringDecoder.decode(byteArrayOf(), 34))
            listener = GalleryDeleteAction(selected)
            show(this@SelectionDialogClickListener.host.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 124))
        }
    }
}
