/*
 * Turns loading a Lottie composition from app assets into an RxJava Observable. Each subscription
 * passes an AnimSubscription to the observer, then starts the load. A composition is emitted once
 * and then completed, while a null result or a failure becomes onError, and each signal is skipped
 * once isDisposed is true.
 */
package app.lottie.anim

import app.base.core.di.component.holder.AppComponentHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import app.rx.BaseDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class LottieAnimObservable(val anim :LottieAnim) : Observable<LottieComposition>() {
    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        // onSubscribe comes before run so that the observer holds the disposable before any result
        // arrives.
        AnimSubscription(observer).apply { observer.onSubscribe(this); run() }
    }

    inner class AnimSubscription(val observer: Observer<in LottieComposition>) : BaseDisposable(), Runnable {
        val resultHandler = object : LottieListener<LottieComposition?> {
            override fun onResult(result: LottieComposition?) {
                if(result == null) {
                    if(!isDisposed)
                        observer.onError(NullPointerException("load null anim"))
                }
                else {
                    if(!isDisposed) {
                        observer.onNext(result)
                        observer.onComplete()
                    }
                    dispose()
                }
            }
        }

        override fun run() {
            // Success and null results go to resultHandler, and load failures go straight to
            // onError.
            LottieCompositionFactory.fromAsset(AppComponentHolder.baseAppComponent.context(), anim.name)
                    .addListener(resultHandler)
                    .addFailureListener { if (!isDisposed) observer.onError(it) }
        }

        override fun dispose() {
        }
    }

}
