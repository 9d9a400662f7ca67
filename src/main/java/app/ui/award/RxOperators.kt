package app.ui.award

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import oooo0ooO.o0oooo.o0oooo.o0OO0ooO.oo00Oo0

// RxJava 3's map, subscribeOn and observeOn under the shrunk names AwardViewModel calls them by.

internal fun <T : Any, R : Any> Observable<T>.oOoOo00(mapper: oo00Oo0<T, R?>): Observable<R> = map { requireNotNull(mapper.apply(it)) }

internal fun <T : Any> Observable<T>.oo0Oo0Oo(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

internal fun <T : Any> Observable<T>.oo00Oo0(scheduler: Scheduler): Observable<T> = observeOn(scheduler)
