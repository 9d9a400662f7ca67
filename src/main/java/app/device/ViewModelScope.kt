/*
 * Launches work in a view model's scope and swallows its failures, returning the Job so that
 * callers can cancel early.
 */
package app.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Runs the block in the view model's scope; failures are printed, not rethrown (as launchScoped above).
fun ViewModel.launchScoped(block: suspend CoroutineScope.() -> Unit): Job {
    return viewModelScope.launch {
        try {
            block()
        } catch (th: Throwable) {
            // Rethrown so that cancellation, as when the view model is cleared, ends the coroutine
            // normally instead of being printed.
            if (th is CancellationException) throw th
            th.printStackTrace()
        }
    }
}

/** The same, with the view model given as the first argument. */
@JvmName("launchScopedIn")
fun launchScoped(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.launchScoped(block)
