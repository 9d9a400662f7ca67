/*
 * Treats each observed value as an item index and asks the fragment's scene view model to refresh
 * that item.
 */
package app.scenes.core.feature.menu.ui.observer

import androidx.lifecycle.Observer
import app.observer.TaskScenesFragment

class AdStatusNotifier<T>(val menu: TaskScenesFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // A null value becomes -1, which the range check below rejects.
        val status: Int = (value as Int?) ?: -1

        val size = menu.sceneViewModel.items.size
        if (status >= 0 && size > status) {
            menu.sceneViewModel.notifyItemChanged(status)
        }
    }
}
