package app.search.keys.ui

/** A hot word as the search page lists it. */
data class HotwordItem(val word: String = "")
