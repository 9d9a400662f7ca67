package app.news.multi.ui

/** The multi-tab news page's view model, under the name its page uses. */
typealias NewsMultiViewModel = NewsSingleItem
