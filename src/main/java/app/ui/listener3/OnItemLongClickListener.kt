/*
 * Callback for a long click on a whole adapter item, returning a Boolean result.
 */
package app.ui.listener3

import android.view.View
import app.adapter.ItemAdapter

interface OnItemLongClickListener {
    fun onItemLongClick(adapter: ItemAdapter?, view: View?, position: Int): Boolean
}
