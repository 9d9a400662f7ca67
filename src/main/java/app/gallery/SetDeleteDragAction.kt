/*
 * Callback that puts the adapter into DELETE drag mode. It assigns the mode only when the mode is
 * not already DELETE.
 */
package app.gallery

import gallery.browse.GalleryAdapter

internal class SetDeleteDragAction(private val gallery: GalleryAdapter) : Function0<Unit> {
    override fun invoke() {
        if (gallery.dragMode != GalleryAdapter.GalleryDrag.DELETE) {
            gallery.dragMode = (GalleryAdapter.GalleryDrag.DELETE)
        }
    }
}
