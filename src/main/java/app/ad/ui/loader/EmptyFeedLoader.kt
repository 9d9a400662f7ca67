package app.ad.ui.loader

/** A news page's loader that loads nothing. */
class EmptyFeedLoader
