/*
 * A BehaviorSubject does the work: accept pushes a value into it, and every subscriber first
 * receives the current value (initial until something is accepted), then each later one.
 */
package app.state.relay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A relay of the latest value (starting with [initial]): each accepted value goes to its subscribers. */
class ContinuationResumeLambda<T : Any>(initial: T) : Observable<T>(), Consumer<T> {

    private val subject = BehaviorSubject.createDefault(initial)

    override fun accept(t: T) = subject.onNext(t)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
