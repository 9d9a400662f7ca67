package app.gallery

import android.view.View
import browse.ui.screen.GalleryAdapter

class CloseClickListener(private val owner: GalleryAdapter) : View.OnClickListener {
    override fun onClick(v: View?) = owner.finish()
}
