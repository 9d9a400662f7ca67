package app.feed.config

import app.ad.ui.ChannelSink
import app.ad.ui.NewsFeedFragment2
import io.reactivex.rxjava3.functions.BiFunction

/** Where the lock-screen news module puts the factory of its tabbed news page. */
object FeedRegistry {

    /** Makes the tabbed news page for a source and its loader settings. */
    @JvmStatic
    var cache: BiFunction<Int, FeedLoaderHolder, NewsFeedFragment2>? = null

    /** A news page's channel and how it loads. */
    class FeedLoaderHolder(
        val channel: ChannelSink?,
        val loader: Boolean,
        val isInsertFirst: Boolean,
        val isHot: Boolean
    )
}
