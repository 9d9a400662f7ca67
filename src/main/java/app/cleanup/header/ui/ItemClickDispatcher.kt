/*
 * Forwards each clicked item to the container's onItemSelect, ignoring the clicked view and its
 * position.
 */
package app.cleanup.header.ui

import android.view.View
import app.model.settings.TypedValue2
import app.ui.base2.BaseRecyclerAdapter.OnItemClickListener

class ItemClickDispatcher(
    private val callback: JunkCleanupContainer
) : OnItemClickListener<TypedValue2> {

    override fun onItemClick(view: View, position: Int, item: TypedValue2) {
        callback.onItemSelect(item)
    }
}
