/*
 * Declares two callback interfaces under the layout manager's name, one for a selected item and
 * one for a clicked item. Each receives the RecyclerView, the item view (both nullable) and the
 * position.
 */
package com.vellafen.gallery.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The gallery strip's layout manager: its listeners of the item selected and the item clicked. */
class GalleryLayoutManager {

    interface OnItemSelectedListener {
        fun onItemSelected(recycler: RecyclerView?, itemView: View?, position: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(recyclerView: RecyclerView?, view: View?, position: Int)
    }
}
