package api.model

data class FeedSlot(
    var priority: Int = 100,
    var slotFilter: ContinuationResumeLambda? = null
)
