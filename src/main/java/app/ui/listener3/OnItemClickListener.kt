/*
 * Callback for a click on a whole adapter item, given the clicked view and position.
 */
package app.ui.listener3

import android.view.View
import app.adapter.ItemAdapter

interface OnItemClickListener {
    fun onItemClick(adapter: ItemAdapter?, view: View?, position: Int)
}
