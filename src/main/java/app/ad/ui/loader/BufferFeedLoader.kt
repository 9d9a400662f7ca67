package app.ad.ui.loader

/** A news page's loader that keeps what it loaded. */
class BufferFeedLoader
