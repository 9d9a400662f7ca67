package app.data

/** What a page's loading bar shows: whether it shows, and its text. */
data class LoadingInfo(
    val show: Boolean,
    val message: String = "",
)
