/*
 * Builds a NewsFeedFragment2 from a source id and a FeedLoaderHolder. It picks a channel and a
 * loader type from the holder's flags, copies the remaining flags onto the fragment and chooses a
 * supplement factory by the insert-first flag. Source 0 is refused.
 */
package app.cache

import app.ad.ui.FeedSource
import app.ad.ui.NamedSupplementFactory
import app.ad.ui.NewsFeedFragment2
import app.ad.ui.OnceFeedLoader
import app.ad.ui.SupplementFactory
import app.ad.ui.loader.BufferFeedLoader
import app.ad.ui.loader.EmptyFeedLoader
import app.ad.ui.ChannelSink
import app.feed.config.FeedRegistry.FeedLoaderHolder
import codec.text.TextDecoder
import io.reactivex.rxjava3.functions.BiFunction

class OptionsFactory : BiFunction<Int, FeedLoaderHolder, NewsFeedFragment2> {
    override fun apply(source: Int, holder: FeedLoaderHolder): NewsFeedFragment2 {

        // A source of 0 aborts creation with a RuntimeException instead of returning a fragment.
        if (source == 0) {
            throw RuntimeException(TextDecoder.decode(byteArrayOf(), 143))
        }

        val channel: ChannelSink = holder?.channel
            ?: FeedSource.DEFAULT

        val loader =  holder!!.loader
        val isInsertFirst =  holder.isInsertFirst
        val isHot =  holder.isHot


        val fragment = NewsFeedFragment2()


        // A channel with a feed gets BufferFeedLoader when hot and EmptyFeedLoader otherwise; a
        // channel without a feed always gets OnceFeedLoader.
        fragment.loader = if (channel.hasFeed()) {
            if (!isHot) EmptyFeedLoader() else  BufferFeedLoader()
        } else OnceFeedLoader(TextDecoder.decode(byteArrayOf(), 52))

        fragment.channelSink = channel
        // The holder's loader value is stored as the fragment's loadEnabled.
        fragment.loadEnabled = loader
        fragment.insertFirst = isInsertFirst
        // Insert-first fragments use a plain SupplementFactory; the others use
        // NamedSupplementFactory with an empty name.
        if(isInsertFirst){
            fragment.setDefaultSupplementFactory(SupplementFactory())
        }else{
            fragment.setDefaultSupplementFactory(NamedSupplementFactory(""))
        }

        return fragment

    }
}
