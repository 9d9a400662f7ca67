/*
 * Creates a fresh ColorDividerDrawable in opaque grey 0xFFC8C8C8 each time it is invoked.
 */
package com.vellafen.module.cleanup.ui.point

import android.graphics.drawable.Drawable
import app.common.base.widget.divider.ColorDividerDrawable

object DividerDrawableFactory : () -> Drawable {
    override fun invoke(): Drawable {
        return ColorDividerDrawable(1).apply {
            color = 0xFFC8C8C8.toInt()
        }
    }
}
