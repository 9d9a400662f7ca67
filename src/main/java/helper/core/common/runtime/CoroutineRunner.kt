/*
 * Wraps a single setImageResource call, so like any view change it needs the main thread.
 */
package helper.core.common.runtime

import android.widget.ImageView

/** Shows a drawable in an image view (the idiom game's cells and answers). */
object CoroutineRunner {

    @JvmStatic
    fun setIconResource(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }
}
