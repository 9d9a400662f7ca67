/*
 * Forwards each value it observes to the fragment's scene view model as a row index to redraw.
 */
package app.observer

import androidx.lifecycle.Observer

/** Redraws the step row whose index the popup's step count reports. */
class ItemChangeObserver<T>(val fragment: TaskScenesFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null or non-Int value makes this cast throw.
        fragment.sceneViewModel.notifyItemChanged(value as Int)
    }
}
