package app.phrase.ui

internal suspend fun PhraseViewModel.loadPhraseState() {
    repository.secondary().removeOverlay()
    awardData.value = repository.loadState()
}
