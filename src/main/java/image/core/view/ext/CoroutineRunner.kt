/*
 * A single setImageResource call on the view; it replaces any image already shown.
 */
package image.core.view.ext

import android.widget.ImageView

/** Shows a drawable in an image view (the toolbox items' icons). */
object CoroutineRunner {

    @JvmStatic
    fun load(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }
}
