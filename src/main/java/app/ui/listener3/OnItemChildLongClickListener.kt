/*
 * Callback for a long click on a child view inside an adapter item, returning a Boolean.
 */
package app.ui.listener3

import android.view.View
import app.adapter.ItemAdapter

interface OnItemChildLongClickListener {
    fun onItemChildLongClick(adapter: ItemAdapter?, view: View?, position: Int): Boolean
}
