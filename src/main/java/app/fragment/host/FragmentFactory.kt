package app.fragment.host

/** A flow step's fragment factory: the same contract as [ContinuationResumeLambda]. */
typealias FragmentFactory = ContinuationResumeLambda
