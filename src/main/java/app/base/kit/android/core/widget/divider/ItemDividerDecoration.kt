/*
 * A ColorDrawable that reports a fixed intrinsic height, so a divider using it is drawn that many
 * pixels tall.
 */
package app.base.kit.android.core.widget.divider

import android.graphics.drawable.ColorDrawable

/** A list divider: a line of [height] pixels in [color]. */
class ItemDividerDecoration(private val height: Int) : ColorDrawable() {

    override fun getIntrinsicHeight(): Int = height
}
