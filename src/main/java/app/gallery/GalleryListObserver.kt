/*
 * Lifecycle observer that mirrors each new list into the GalleryAdapter's album dialog. The dialog
 * is created lazily and wired to a GalleryItemBinder for item clicks.
 */
package app.gallery

import androidx.lifecycle.Observer
import app.album.guide.AlbumDialogFragment
import app.media.model.ProfileEntry
import gallery.browse.GalleryAdapter

internal class GalleryListObserver<T>(val gallery: GalleryAdapter) : Observer<List<T>> {
    override fun onChanged(t: List<T>) {
        // The dialog and binder are built only on the first change; later changes reuse them.
        if (gallery.albumDialog == null) {
            gallery.albumDialog = AlbumDialogFragment()
            val binding = GalleryItemBinder(this)
            gallery.albumDialog!!.itemProvider = (binding)
        }

        if (gallery.albumDialog != null) {

            // Clearing before addAll replaces the old contents instead of appending. The adapter
            // is then handed the list and fully redrawn.
            gallery.albumDialog!!.items.clear()
            gallery.albumDialog!!.items.addAll(t as List<ProfileEntry>)

            gallery.albumDialog!!.adapter.setData(gallery.albumDialog!!.items)
            gallery.albumDialog!!.adapter.notifyDataSetChanged()
        }


    }
}
