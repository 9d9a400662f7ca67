/*
 * Click handler for a category row that flips the group's flag and reports the new state to the
 * outer adapter's clickHandler.
 */
package app.cleanup.adapter

import android.view.View
import app.model.settings.Group2

class ToggleCallbackListener(
        val holder: MediaCategoryAdapter.MediaCategoryViewHolder,
        val item: Group2
) : View.OnClickListener {
    override fun onClick(v: View) {
        item.flag = !item.flag
        holder.outer.clickHandler(
                item.flag,
                holder.outer.adapterItems[holder.layoutPosition] as Group2,
                holder.layoutPosition
        )
    }
}
