/*
 * Forwards every feed item click, with its model and view, directly to the fragment host's
 * onClick.
 */
package app.ad.ui

import android.view.View
import app.feed.adapter.OnItemClickListener

class ActionClickListener(@JvmField val fragment: FragmentHost) : OnItemClickListener {
    override fun onItemClick(model: PageModel, view: View) {
        fragment.onClick(model, view)
    }
}
