/*
 * A single-method click callback on a non-null view that returns a Boolean result to its caller.
 */
package app.ui.listener

import android.view.View

fun interface OnViewClickListener {
    /**
     * view被点击
     */
    fun onClick(view: View): Boolean
}
