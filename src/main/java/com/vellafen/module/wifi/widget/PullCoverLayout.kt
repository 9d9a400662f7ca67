/*
 * Applies a stored vertical offset to the last child after every normal layout pass.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A layout whose cover (its top child) is pulled down by the offset its animator sets (PullCoverUpdateListener). */
class PullCoverLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var coverOffset = 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // super.onLayout puts the child back in place first, so the offset is added once from the
        // laid-out position and never piles up.
        if (childCount > 0) getChildAt(childCount - 1).offsetTopAndBottom(coverOffset)
    }

    companion object {
        @JvmStatic
        fun setCoverOffset(layout: PullCoverLayout, offset: Int) {
            // Only stores the value; it takes effect at the next layout pass, which this method
            // doesn't request.
            layout.coverOffset = offset
        }
    }
}
