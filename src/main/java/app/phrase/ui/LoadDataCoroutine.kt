/*
 * Runs EnvelopeVisibilityObserver on the view model's state on the IO dispatcher, and runCatching
 * turns any exception into a failed Result.
 */
package app.phrase.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import phrase.repository.EnvelopeVisibilityObserver

class LoadDataCoroutine(private val viewModel: PhraseViewModel) {
    suspend operator fun invoke() = runCatching {
        val repository = viewModel.getState()
        withContext(Dispatchers.IO) { EnvelopeVisibilityObserver(repository)() }
    }
}
