/*
 * Handles taps on a group row and chooses the action from which view was hit. The check icon
 * changes selection for the whole group, and any other area toggles starred. Both paths refresh
 * the list afterwards.
 */
package scenes.junkdetail.ui

import android.view.View
import app.ui.base2.BaseRecyclerAdapter
import com.vellafen.peldenia.ui.junkDetail.JunkDetailFragment as JunkDetailAdapter
import app.parcel.model.Record
import app.scenes.R

/**
 * 分组点击：勾选框切换整组及其子项的选中状态，其他区域切换分组的 starred 状态
 */
class GroupClickListener (private val owner: JunkDetailAdapter) : BaseRecyclerAdapter.OnItemClickListener<Any?> {
    override fun onItemClick(
        view: View,
        position: Int,
        item: Any?) {
        val cluster = item as Record
        val fragment = owner.getFragment()
        fragment.getJunkViewModel().also { detail ->
            when (view.id) {
                R.id.item_check_iv -> {
                    cluster.pinned = !cluster.pinned
                    // Each child copies the group's new pinned value, so group and children agree.
                    // With null items only the group flag changes.
                    cluster.items?.forEach { child -> child.enabled = cluster.pinned }
                    detail.refreshList()
                }

                else -> {
                    // In refreshList, starred decides whether a group's children are added under
                    // it.
                    cluster.starred = !cluster.starred
                    detail.refreshList()
                }
            }
        }
    }
}
