@file:JvmName("ObservableOps")
package oooo0ooO.o0oooo.o0oooo.ooooOO

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import oooo0ooO.o0oooo.o0oooo.o0OO0ooO.oo00Oo0 as Mapper
import oooo0ooO.o0oooo.o0oooo.o0OO0ooO.ooooOO0_2

// The shrunk Observable's operators (o00O0Oo_2 is RxJava 3's Observable), handing on to RxJava 3.

/** doOnSubscribe */
fun <T : Any> Observable<T>.oo00Oo0(onSubscribe: Consumer<in Disposable>): Observable<T> = doOnSubscribe(onSubscribe)

/** doOnSubscribe, with the shrunk Consumer */
fun <T : Any> Observable<T>.oo00Oo0(onSubscribe: ooooOO0_2<in Disposable>): Observable<T> = doOnSubscribe { onSubscribe.accept(it) }

/** doOnSubscribe, with a function */
fun <T : Any> Observable<T>.oo00Oo0(onSubscribe: (Disposable) -> Unit): Observable<T> = doOnSubscribe { onSubscribe(it) }

/** subscribe(onSuccess, onError) */
fun <T : Any> Observable<T>.oo00Oo0(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { onError(it) })

/** map */
fun <T : Any, R : Any> Observable<T>.oO0OOoO0(mapper: Mapper<in T, out R>): Observable<R> = map { mapper.apply(it) }

/** observeOn */
fun <T : Any> Observable<T>.o00ooo(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

/** subscribeOn */
fun <T : Any> Observable<T>.OO0Oo(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

/** doFinally */
fun <T : Any> Observable<T>.o0OO0ooO(onFinally: Action): Observable<T> = doFinally(onFinally)

/** flatMap(mapper, delayErrors, maxConcurrency) */
fun <T : Any, R : Any> Observable<T>.oooOO0Oo(
    mapper: Function<in T, out ObservableSource<out R>>, delayErrors: Boolean, maxConcurrency: Int
): Observable<R> = flatMap(mapper, delayErrors, maxConcurrency)

/** subscribe(onNext, onError, onComplete) */
fun <T : Any> Observable<T>.oO00oOO0(onNext: ooooOO0_2<in T>, onError: ooooOO0_2<in Throwable>, onComplete: Action): Disposable =
    subscribe({ onNext.accept(it) }, { onError.accept(it) }, onComplete)
