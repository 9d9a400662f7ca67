/*
 * Serializes a list to JSON and stores it in the repository's disk key-value store under the
 * repository's log tag. It then emits the list size once and completes. A failure goes to the
 * subscriber, or to RxJava's global handler when the subscriber can't take it.
 */
package app.ad.ui

import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import appendLongTwo.json.gson.GsonFactory as JsonProvider

/** Stores [items] as JSON in the disk key-value store and emits their count. */
class ListCacheWriter<T>(private val items: List<T>) : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        try {
            val repo = FeedRepository
            // Reading the lazy's value creates the store on first use.
            repo.diskKvLazy.value.putValue(repo.logTag, JsonProvider.create().toJson(items))
            if (!emitter.isDisposed) { emitter.onNext(items.size); emitter.onComplete() }
        } catch (ex: Exception) {
            // When tryOnError returns false, the error is passed to the global handler so it is
            // not lost.
            if (!emitter.isDisposed) if (!emitter.tryOnError(ex)) RxJavaPlugins.onError(ex)
        }
    }
}
