/*
 * On click, passes the entry's category, asserted non-null, to the holder's outer listener when
 * one is set.
 */
package app.cleanup.adapter

import android.view.View
import api.model.FeedEntry

class CategoryClickListener(
        private val holder: DocumentAdapter.DocumentViewHolder,
        private val item: FeedEntry) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.outer.listener?.invoke(item.category!!)
    }
}
