/*
 * Starts a coroutine in the view model's scope that calls the package-level loadData with the view
 * model passed first.
 */
package app.dialog.tabs.content

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Loads the content of tab [containerCode] in the view model's scope and hands the result to [invoke]. */
fun TabContainerViewModel.loadData(context: FragmentActivity, containerCode: String, invoke: Consumer<Any>) {
    viewModelScope.launch {
        // this@loadData names the view model, since plain this inside launch is the coroutine
        // scope.
        app.dialog.tabs.content.loadData(this@loadData, context, containerCode, invoke)
    }
}
