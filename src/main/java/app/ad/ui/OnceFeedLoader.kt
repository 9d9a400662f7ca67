package app.ad.ui

/** A news page's loader that loads channel [channel] once. */
class OnceFeedLoader(val channel: String)
