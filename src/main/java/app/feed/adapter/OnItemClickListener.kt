/*
 * Receives the bound PageModel and the row view when a feed row is tapped.
 */
package app.feed.adapter

import android.view.View
import app.ad.ui.PageModel

interface OnItemClickListener {
    fun onItemClick(item: PageModel, view: View)
}
