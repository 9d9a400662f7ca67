package app.lib.ui.common.view.drawable.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A rectangle filled with [color], with corners that callers round (dialog and card backgrounds). */
class AdStatusNotifier(
    @Suppress("UNUSED_PARAMETER") context: Context?,
    color: Int,
) : GradientDrawable() {

    init {
        shape = RECTANGLE
        setColor(color)
    }

    /** Rounds the corners by [radius] pixels. */
    fun setCornerRadius(radius: Int) {
        setCornerRadius(radius.toFloat())
    }
}
