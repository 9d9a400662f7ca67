/*
 * Confirmation-dialog listener whose delete callback passes its captured items to the shared
 * ItemListHolder with a true flag, then posts a BooleanFlag(true) on the default EventBus.
 */
package app.gallery

import app.album.guide.CleanupConfirmDialog
import app.flags.BooleanFlag
import app.gallery.cleanup.ItemListHolder
import app.db.entity2.PageEntity

internal class GalleryDeleteAction(private val items: List<Any>) : CleanupConfirmDialog.Listener {
    override fun delete() {
        ItemListHolder.instance.updateItems(items as List<PageEntity>, true)
        // The event is posted only after the holder update has returned.
        org.greenrobot.eventbus.EventBus.getDefault().post(
            BooleanFlag(true)
        )
    }

    override fun onConfirm() {
    }
}
