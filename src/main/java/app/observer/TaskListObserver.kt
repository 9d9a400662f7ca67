/*
 * Puts each new task list into the fragment's RecyclerView adapter, and attaches that adapter if
 * the list has none yet.
 */
package app.observer

import androidx.lifecycle.Observer
import app.ad.ui.core.view.databinding.ScenesTaskBinding as TaskScenesBinding
import app.text.StringHelper

class TaskListObserver<T>(val fragment: TaskScenesFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val list = value as List<Any>
        val binding = fragment.binding as TaskScenesBinding
        val recyclerView = binding.recyclerView
        // The adapter is set only when the list has none, so repeated emissions keep the same
        // adapter.
        if (StringHelper.getRecyclerAdapterFromBytes(byteArrayOf(), 221, recyclerView) == null) {
            val binding2 = fragment.binding as TaskScenesBinding
            val recyclerView2 = binding2.recyclerView
            recyclerView2.adapter = fragment.sceneViewModel
        }
        fragment.sceneViewModel.items = list
        // Items are replaced as a whole, so the whole list is redrawn rather than individual rows.
        fragment.sceneViewModel.notifyDataSetChanged()
    }
}
