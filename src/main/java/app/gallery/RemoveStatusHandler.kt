/*
 * Acts as a function value that reacts to a gallery item's removal status. On FAILURE it queues a
 * RemoveItemAction only if the adapter still holds the item. On SUCCESS it stores a Callback
 * wrapping itself on the adapter, and every other status is ignored.
 */
package app.gallery

import gallery.browse.GalleryAdapter
import app.storage.ScopeLauncher
import app.media.model.MediaTrack
import com.vellafen.gallery.bean.GalleryConstants

class RemoveStatusHandler(
    val owner: GalleryAdapter,
    val item: MediaTrack
) : (GalleryConstants.RemoveStatus) -> Unit {
    override fun invoke(status: GalleryConstants.RemoveStatus) {
        when (status) {
            GalleryConstants.RemoveStatus.FAILURE -> {
                // The contains check skips the retry when the item has already left the adapter's
                // list.
                if (owner.items.contains(item)) {
                    ScopeLauncher.runPriority(RemoveItemAction(this.owner, this.item))
                }
            }

            GalleryConstants.RemoveStatus.SUCCESS -> {
                // The handler passes itself in, so the Callback can read the same owner and item.
                owner.callback = Callback(this)
            }

            else -> {}
        }
    }
}
