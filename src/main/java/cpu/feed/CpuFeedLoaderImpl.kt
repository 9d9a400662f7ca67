/*
 * Adapts a CpuFeedLoader, built from the placement id, into a FeedService. Each fetchFeed loads
 * the channel and turns every non-null entry into a CpuAdItem, while fetchTags always emits an
 * empty list.
 */
package cpu.feed

import android.content.Context
import app.ad.ui.FeedItem
import app.ad.ui.FeedRepository
import app.ad.ui.StatusEntry
import app.cpu.feed.CpuFeedLoader
import io.reactivex.rxjava3.core.Observable

/** The feed list's pages from Baidu's content feed ([CpuFeedLoader]) on [channelId], as [CpuAdItem]s. */
class CpuFeedLoaderImpl(placementId: String, context: Context, private val channelId: String) : FeedRepository.FeedService {
    private val loader = CpuFeedLoader(context, placementId)
    val cpuAdProvider get() = loader

    /** What the font-size consumer ([BooleanResumeConsumer]) holds: this loader as its [outer]. */
    inner class Holder { val outer get() = this@CpuFeedLoaderImpl }

    /**
     * channelId.toInt() runs as soon as fetchFeed is called, so a non-numeric id throws
     * NumberFormatException right here rather than arriving as an Observable error.
     */
    override fun fetchFeed(page: Int, pageSize: Int): Observable<List<FeedItem>> =
        loader.load(channelId.toInt()).map { list ->
            list.filterNotNull().map { data ->
                CpuAdItem().apply {
                    cpuData = data
                    // A null title becomes empty text; desc and imageUrls are passed on as they
                    // are.
                    title = data.title ?: ""
                    content = data.desc
                    tags = data.imageUrls
                }
            }
        }

    // the channel is fixed: no tags of its own
    override fun fetchTags(): Observable<List<StatusEntry>> = Observable.just(emptyList())
}
