/*
 * NextPageSource takes one prefetched list, PageRequestMapper flattens it into single items, and
 * appendPrefixString logs the chain's failures.
 */
package app.ad.ui

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import app.config.model.ConfigKeys
import io.reactivex.rxjava3.functions.Consumer

/** The state the feed list's next-page load starts from (the loader names it before it starts). */
object NextPageState

/** Gives the next prefetched page list that [FeedRepository] holds, if any. */
object NextPageSource : ObservableOnSubscribe<List<FeedItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<FeedItem>>) {
        // Polls under the queue's own lock, and polling removes the list, so concurrent
        // subscribers never receive the same list.
        val list = synchronized(FeedRepository.pendingLists) { FeedRepository.pendingLists.poll() }
        if (!emitter.isDisposed) {
            // An empty queue gives null here, and the stream then completes with no item.
            if (list != null) emitter.onNext(list)
            emitter.onComplete()
        }
    }
}

/** Turns a prefetched page list into its list items, one by one (the loader's [PageLoader.ItemMapper]). */
object PageRequestMapper : Function<List<FeedItem>, ObservableSource<Any>> {
    /**
     * fromIterable emits each mapped item on its own, so downstream sees single items rather than
     * lists.
     */
    override fun apply(list: List<FeedItem>): ObservableSource<Any> = Observable.fromIterable(PageLoader.ItemMapper.apply(list))
}

/** Logs a failed next-page load on the news log. */
val appendPrefixString = Consumer<Throwable> { ConfigKeys.instance.keyAHandleInstance.error(it, it.toString()) }
