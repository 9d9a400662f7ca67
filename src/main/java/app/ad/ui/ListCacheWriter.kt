package app.ad.ui

import io.reactivex.rxjava3.plugins.RxJavaPlugins as CoroutineRunner
import io.reactivex.rxjava3.core.ObservableEmitter as DisposableEmitter
import io.reactivex.rxjava3.core.ObservableEmitter as Emitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe as ItemSource
import appendLongTwo.json.gson.GsonFactory as JsonProvider

/** Stores [items] as JSON in the disk key-value store and emits their count. */
class ListCacheWriter<T>(private val items: List<T>) : ItemSource<Int> {
    override fun subscribe(emitter: Emitter<Int>) {
        try {
            val repo = FeedRepository
            repo.diskKvLazy.value.putValue(repo.logTag, JsonProvider.create().toJson(items))
            val e = emitter as DisposableEmitter<Int>
            if (!e.isDisposed) { e.onNext(items.size); e.onComplete() }
        } catch (ex: Exception) {
            val e = emitter as DisposableEmitter<Int>
            if (!e.isDisposed) if (!e.tryOnError(ex)) CoroutineRunner.onError(ex)
        }
    }
}
