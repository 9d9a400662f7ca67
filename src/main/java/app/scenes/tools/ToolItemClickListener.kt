/*
 * Reacts to a tap on a tool item: it passes the SceneSetting to the fragment's ToolsViewModel,
 * timestamps and toggles the item, redraws its row, and then saves the view model's current list
 * in a launched scope.
 */
package app.scenes.tools

import android.view.View
import app.ui.base2.BaseRecyclerAdapter
import app.device.launchScoped
import app.ui.base3.BaseFragment
import app.scenes.model.SceneSetting
import app.adapter.ItemAdapter
import app.parcel.model.updated

/**
 * 项点击
 */
class ToolItemClickListener(
    val fragment: BaseFragment<*, *>, val adapter: ItemAdapter
) : BaseRecyclerAdapter.OnItemClickListener<Any> {

    override fun onItemClick(view: View, i: Int, o: Any) {
        // Items must be SceneSetting objects, because any other type makes this cast throw
        // ClassCastException.
        o as SceneSetting
        (fragment.mModel as ToolsViewModel).handleToolAction(fragment.requireContext(), o)
        val mModel = fragment.mModel as ToolsViewModel
        // 更新时间
        o.updated = System.currentTimeMillis()
        if (!o.selected) {
            o.selected = true
            adapter.notifyItemChanged(i)
        } else {
            o.selected = false
            adapter.notifyItemChanged(i)
        }
        // Persist the current menu items
        launchScoped(mModel) {
            // If the state or its list is null, nothing is saved.
            val settings = mModel.toolsState.value?.list ?: return@launchScoped
            mModel.repository.saveScenes(settings)
        }
    }
}
