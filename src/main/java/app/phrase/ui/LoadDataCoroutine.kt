package app.phrase.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDataCoroutine(private val viewModel: PhraseViewModel) {
    suspend fun invokeSuspend() {
        val repository = viewModel.getState()
        viewModel.getPhraseData().setValue(withContext(Dispatchers.IO) { repository.loadPhraseData() })
    }
}
