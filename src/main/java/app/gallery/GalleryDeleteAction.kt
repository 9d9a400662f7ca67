package app.gallery

import app.album.guide.CleanupConfirmDialog
import app.flags.BooleanFlag
import app.gallery.cleanup.ItemListHolder

internal class GalleryDeleteAction(private val items: List<Any>) : CleanupConfirmDialog.Listener {
    override fun delete() {
        ItemListHolder.getInstance().updateItems(items, true)
        oOO0OO0o.o0oooo.o0oooo.oOOo0O0.ooooOO().oo00Oo0(
            BooleanFlag(true)
        )
    }

    override fun onConfirm() {
    }
}
