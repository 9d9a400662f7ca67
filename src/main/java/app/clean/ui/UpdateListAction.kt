/*
 * Rebuilds the view model's default option from a new list. Both totals are zeroed and then summed
 * over timeoutMillis, and the list is copied into fresh children before items is updated.
 */
package app.clean.ui

import app.model.settings.SyncOptions
import app.viewmodel.SortViewModel

/**
 * Recomputes the totals from the new list and publishes it.
 */
internal class UpdateListAction(private val viewModel: CleanResultObserver) : (ArrayList<SyncOptions>) -> Unit {
    override fun invoke(value: ArrayList<SyncOptions>) {
        val model = viewModel.fragment.mModel as SortViewModel
        model.defaultOption.children = arrayListOf()
        // Reset
        model.defaultOption.first = (0f).toLong()
        model.defaultOption.second = (0f).toLong()
        // Traverse
        value.forEach {
            // Both totals receive the same sum: entries of 300 and 200 leave each at 500.
            model.defaultOption.second += it.timeoutMillis
            model.defaultOption.first += it.timeoutMillis
        }
        // Push Update
        val children = model.defaultOption.children
        children?.clear()
        children?.addAll(value)
        model.items.update(model.defaultOption)
    }
}
