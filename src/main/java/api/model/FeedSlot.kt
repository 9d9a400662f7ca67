/*
 * Pairs a priority, default 100, with an optional DataBundle imported under an alias.
 */
package api.model

import api.model.DataBundle as ContinuationResumeLambda

data class FeedSlot(
    var priority: Int = 100,
    var slotFilter: ContinuationResumeLambda? = null
)

fun FeedSlot(dataBundle: ContinuationResumeLambda) = FeedSlot(slotFilter = dataBundle)
