/*
 * Solid-color drawable whose intrinsic height is always 2 pixels, whatever the color.
 */
package app.ad.ui

import android.graphics.drawable.ColorDrawable

class SpacerDrawable(
    color: Int
) : ColorDrawable(color) {
    override fun getIntrinsicHeight(): Int {
        return 2
    }
}
