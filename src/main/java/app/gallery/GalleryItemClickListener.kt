/*
 * On click, opens PreviewActivity's preview dialog. Its first callback removes the item at the
 * activity's current position from ItemListHolder, and the trailing callback does nothing.
 */
package app.gallery

import android.view.View
import app.gallery.cleanup.ItemListHolder
import gallery.preview.PreviewActivity

internal class GalleryItemClickListener (private val owner: PreviewActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {

        PreviewActivity.showPreviewDialog(
            owner,
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 146),
            {
                // The position is read when the callback runs, not when the click happens.
                val item = owner.previewItems[owner.currentPosition]
                ItemListHolder.instance.removeItem(item)
            }
        ) { }
    }
}
