package infra.async.support.callbacks

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribes with [onComplete]; an error goes to [onError] instead of the Rx error handler. */
fun Completable.subscribeSafely(onComplete: () -> Unit = {}, onError: (Throwable) -> Unit = {}): Disposable =
    subscribe({ onComplete() }, { onError(it) })
