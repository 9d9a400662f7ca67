package app.scenes.core.feature.menu.ui.observer

import androidx.lifecycle.Observer as LiveDataObserver

class AdStatusNotifier<T>(val menu: TaskScenesFragment) : LiveDataObserver<T> {
    override fun onChanged(value: T) {
        val status: Int = (value as Int?) ?: -1

        val size = menu.sceneViewModel.menuItems.size
        if (status >= 0 && size > status) {
            menu.sceneViewModel.notifyItemChanged(status)
        }
    }
}
