package app.cache

import app.ad.ui.ChannelSink
import app.ad.ui.FeedSource

/** True when this is a channel of its own, not the default one. */
fun ChannelSink.hasFeed(): Boolean = this !== FeedSource.DEFAULT
