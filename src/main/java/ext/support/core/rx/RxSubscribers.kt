/*
 * Gives Java callers RxKotlin's subscribeBy, with the mask selecting which callbacks fall back to
 * the library defaults.
 */
package ext.support.core.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/** Subscribes to an observable with the given callbacks; bit 1 of [mask] leaves onError, bit 2 onComplete at their defaults. */
object RxSubscribers {

    @JvmStatic
    fun <T : Any> subscribeWithDefaults(
        source: Observable<T>,
        onError: ((Throwable) -> Unit)?,
        onComplete: (() -> Unit)?,
        onNext: (T) -> Unit,
        mask: Int
    ): Disposable = when {
        // With mask 3 both defaults apply. Mask 1 requires onComplete and mask 2 requires onError,
        // and a required callback that is null throws NullPointerException at the !!. Higher bits
        // are ignored, so mask 4 behaves like 0.
        mask and 1 != 0 && mask and 2 != 0 -> source.subscribeBy(onNext = onNext)
        mask and 1 != 0 -> source.subscribeBy(onComplete = onComplete!!, onNext = onNext)
        mask and 2 != 0 -> source.subscribeBy(onError = onError!!, onNext = onNext)
        else -> source.subscribeBy(onError!!, onComplete!!, onNext)
    }
}
