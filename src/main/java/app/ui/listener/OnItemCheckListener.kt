/*
 * A single-method callback for a view's selected state; the view may be null, and a Boolean result
 * goes back to the caller.
 */
package app.ui.listener

import android.view.View

fun interface OnItemCheckListener {
    fun onViewSelected(view: View?, select: Boolean): Boolean
}
