/*
 * Puts the given drawable resource straight into the image view.
 */
package app.common.ext.image

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows the menu entry's icon. */
fun setCbMoveAnim(view: ImageView, @DrawableRes res: Int) {
    view.setImageResource(res)
}
