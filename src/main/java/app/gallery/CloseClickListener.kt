/*
 * Forwards every click on the attached view to the owning GalleryAdapter's finish call.
 */
package app.gallery

import android.view.View
import gallery.browse.GalleryAdapter

class CloseClickListener(private val owner: GalleryAdapter) : View.OnClickListener {
    override fun onClick(v: View?) = owner.finish()
}
