package app.ad.ui

/** The component interface that the feed list's graph bases (BaseNewsItem, BaseCardView) implement: [Receiver]. */
typealias NewsItemBinding = Receiver
