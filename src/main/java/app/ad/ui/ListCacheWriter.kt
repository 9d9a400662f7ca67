package app.ad.ui

import io.reactivex.rxjava3.plugins.RxJavaPlugins as CoroutineRunner
import app.rx.DisposableEmitter
import app.rx.Emitter
import app.rx.ItemSource
import common.json.JsonProvider

/** Stores [items] as JSON in the disk key-value store and emits their count. */
class ListCacheWriter<T>(private val items: List<T>) : ItemSource<Int> {
    override fun subscribe(emitter: Emitter<Int>) {
        try {
            val repo = FeedRepository
            repo.diskKvLazy.value.putValue(repo.logTag, JsonProvider.get().toJson(items))
            val e = emitter as DisposableEmitter<Int>
            if (!e.isDisposed) { e.onNext(items.size); e.onComplete() }
        } catch (ex: Exception) {
            val e = emitter as DisposableEmitter<Int>
            if (!e.isDisposed) if (!e.tryOnError(ex)) CoroutineRunner.onError(ex)
        }
    }
}
