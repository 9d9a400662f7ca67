package app.plugin.options

/** Two ints that belong together, e.g. two resource ids. */
data class IntPair(val first: Int, val second: Int)
