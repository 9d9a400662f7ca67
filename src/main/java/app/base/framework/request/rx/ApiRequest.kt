/*
 * Wraps Lottie's asynchronous asset load in an Observable that emits the composition once and
 * completes, or fails with the load's error. Results are delivered on the given scheduler.
 */
package app.base.framework.request.rx

import app.base.core.di.component.holder.AppComponentHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/** Loads the animation that [params] name from the app's assets, as an Observable. */
class ApiRequest(private val params: RequestParams) {

    fun toObservable(scheduler: Scheduler): Observable<LottieComposition> = Observable.create<LottieComposition> { emitter ->
        val task = LottieCompositionFactory.fromAsset(
            AppComponentHolder.baseAppComponent.context(), params.fileName, params.cacheKey
        )
        val onResult = LottieListener<LottieComposition> { emitter.onNext(it); emitter.onComplete() }
        // tryOnError is used so that a failure arriving after the subscriber has gone doesn't
        // surface as an undeliverable error.
        val onFailure = LottieListener<Throwable> { emitter.tryOnError(it) }
        task.addListener(onResult).addFailureListener(onFailure)
        // On dispose both listeners are removed, so a late result isn't pushed to the emitter.
        emitter.setCancellable { task.removeListener(onResult); task.removeFailureListener(onFailure) }
    }.observeOn(scheduler)
}
