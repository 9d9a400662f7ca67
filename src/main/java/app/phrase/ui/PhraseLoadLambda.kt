/*
 * Clears the secondary view model's overlay, then publishes the result of invoking
 * ContinuationResumeLambda on the state to awardData.
 */
package app.phrase.ui

import phrase.repository.ContinuationResumeLambda

internal suspend fun PhraseViewModel.loadPhraseState() {
    getState().getSecondaryViewModel().removeOverlay()
    awardData.value = ContinuationResumeLambda(getState())()
}
