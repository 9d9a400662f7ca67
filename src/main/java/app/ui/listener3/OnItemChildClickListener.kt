/*
 * Callback for a click on a child view inside an adapter item, given its position.
 */
package app.ui.listener3

import android.view.View
import app.adapter.ItemAdapter

interface OnItemChildClickListener {
    fun onItemChildClick(adapter: ItemAdapter?, view: View?, position: Int)
}
