package lib.hotspot

/** A screen's result code: -1 when the user went through (Activity.RESULT_OK). */
class RecommendResult(val code: Int)
