/*
 * A RecyclerView that replaces the parent's height constraint so it can measure to its full
 * content height.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * 描述：The RecyclerView fills the entire request high unified handling
 */
class MaxRecyclerView(
    context: Context,
) : RecyclerView(context, null, 0) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Int.MAX_VALUE shr 2 is 536870911, which fits below the two mode bits of a MeasureSpec.
        // With AT_MOST, the list is limited only by its content.
        val expandSpec = MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2,
            MeasureSpec.AT_MOST
        )
        super.onMeasure(widthSpec, expandSpec)
    }
}
