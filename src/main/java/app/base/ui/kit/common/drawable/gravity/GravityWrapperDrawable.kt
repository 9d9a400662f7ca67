/*
 * Re-places the inner drawable on every draw, so changes to the bounds or the gravity apply at the
 * next frame.
 */
package app.base.ui.kit.common.drawable.gravity

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.view.Gravity

/** Draws the wrapped drawable at its own height, placed in the bounds by [gravity]. */
class GravityWrapperDrawable(drawable: Drawable) : DrawableWrapper(drawable) {

    var gravity: Int = Gravity.FILL

    override fun draw(canvas: Canvas) {
        val inner = drawable ?: return
        val height = if (inner.intrinsicHeight > 0) inner.intrinsicHeight else bounds.height()
        val placed = Rect()
        // With the default FILL the result is the whole bounds. E.g. bounds 200 tall, an intrinsic
        // height of 40 and CENTER_VERTICAL give rows 80 to 120.
        Gravity.apply(gravity, bounds.width(), height, bounds, placed)
        inner.bounds = placed
        inner.draw(canvas)
    }
}
