package app.model.state

/** One floating coin's state: its slot ([type]), its count and when it was last taken ([timestamp]). */
data class MeasuredItem(var type: Int, var count: Int, var timestamp: Long = 0L)
