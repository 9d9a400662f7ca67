/*
 * Passes a row click's position to the adapter's listener, and does nothing while that listener is
 * null.
 */
package app.point.ui.adapter

import android.view.View

class PointItemClickListener(private val handler: AppAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        handler.listener?.onSelectionChanged(position)
    }
}
