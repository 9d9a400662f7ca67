/*
 * Forwards a click on a gallery preview row to the delegate's item listener, if one is set.
 */
package app.cleanup.ui.gallery

import android.view.View
import app.db.entity2.PageEntity

class ItemClickListener (private val holder: GalleryPreviewDelegate.GalleryPreviewHolder):
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The same layoutPosition picks both the reported index and the item passed along.
        holder.delegate.itemClickListener?.onItemClick(view!!,holder.layoutPosition,holder.delegate.adapter.items[holder.layoutPosition] as PageEntity)
    }
}
