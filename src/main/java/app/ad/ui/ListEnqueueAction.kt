/*
 * Queues each non-empty feed list in FeedRepository.pendingLists and starts an IO-thread cache
 * write whose emissions go to OnSavedAction and errors to ErrorLogger.
 */
package app.ad.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

object ListEnqueueAction : Function1<List<FeedItem>, Unit> {
    override fun invoke(p1: List<FeedItem>) {
        if (p1.isNotEmpty()) {
            val pendingLists = FeedRepository.pendingLists
            // Locking pendingLists guards only the add and the subscribe call; the write itself
            // runs later on another thread.
            synchronized(pendingLists) {
                // 添加到待处理队列
                pendingLists.add(p1)
                if (p1.isNotEmpty()) {
                    // 在 IO 线程异步处理
                    Observable.create(ListCacheWriter(p1))
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(onError = ErrorLogger, onNext = OnSavedAction)
                }
            }
        }
    }
}
