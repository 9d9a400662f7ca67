/*
 * Reacts to a tap on one child row by flipping it and recomputing its group's pinned flag before
 * refreshing.
 */
package scenes.junkdetail.ui

import android.view.View
import app.ui.base2.BaseRecyclerAdapter
import com.vellafen.peldenia.ui.junkDetail.JunkDetailFragment as JunkDetailAdapter
import app.parcel.model.FilterOption

/**
 * 子项点击：切换子项选中状态，并按全部子项是否选中同步分组的选中状态
 */
class ChildClickListener (private val owner: JunkDetailAdapter) : BaseRecyclerAdapter.OnItemClickListener<Any?> {
    override fun onItemClick(
        view: View,
        position: Int,
        item: Any?) {
        // Only FilterOption items are valid here; any other type makes this cast throw.
        val item = item as FilterOption
        val fragment = owner.getFragment()
        fragment.getJunkViewModel().also { detail ->
            item.enabled = !item.enabled
            // pinned ends up true when no child is disabled; for example, children [enabled,
            // disabled] give false. Null items also give true, because any() is skipped and null
            // != true.
            item.config.pinned = item.config.items?.any { a -> !a.enabled } != true
            detail.refreshList()
        }

    }

}
