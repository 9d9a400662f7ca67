package app.ui.award

import io.reactivex.rxjava3.core.Observable
import oooo0ooO.o0oooo.o0oooo.o0OO0ooO.oo00Oo0

// RxJava 3's map under the shrunk name AwardViewModel calls it by, with a mapper that may answer null.

internal fun <T : Any, R : Any> Observable<T>.oOoOo00(mapper: oo00Oo0<T, R?>): Observable<R> = map { requireNotNull(mapper.apply(it)) }
