/*
 * Callback that refreshes the gallery with its RemoveStatusHandler host's owner and item, both
 * read at invocation time.
 */
package app.gallery

import gallery.browse.GalleryAdapter

internal class RefreshGalleryAction(private val host: RemoveStatusHandler) : Function0<Unit> {
    override fun invoke() {
        GalleryAdapter.refreshGallery(host.owner, host.item)
    }

}
