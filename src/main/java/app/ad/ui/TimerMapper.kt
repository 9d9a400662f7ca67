/*
 * Maps every tick to an empty Observable, so anything flat-mapped through it adds no items.
 */
package app.ad.ui

import io.reactivex.Observable
import io.reactivex.functions.Function

val TimerMapper = Function<Long, Observable<Any>> { Observable.empty() }
