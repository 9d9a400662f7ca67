/*
 * Builds a StatePair from the secondary view model's first and second states, fetching that view
 * model from the holder once for each state.
 */
package phrase.repository

import app.timing.model.StatePair

class ContinuationResumeLambda(private val repository: ViewModelHolder) {

    suspend operator fun invoke(): StatePair = StatePair(
        repository.getSecondaryViewModel()
            .getFirstState(),
        repository.getSecondaryViewModel()
            .getSecondState(),
    )
}
