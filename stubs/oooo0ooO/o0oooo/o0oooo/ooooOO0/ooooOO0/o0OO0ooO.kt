package oooo0ooO.o0oooo.o0oooo.ooooOO0.ooooOO0

import io.reactivex.rxjava3.core.Observable

/** RxJava's Observable.create under its shrunk name, for sources written against RxJava 2's ObservableOnSubscribe. */
object o0OO0ooO {
    @JvmStatic
    fun <T : Any> o0OO0ooO(source: io.reactivex.ObservableOnSubscribe<T>): Observable<T> = Observable.create { emitter ->
        val d = io.reactivex.Observable.create(source).subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() })
        emitter.setCancellable { d.dispose() }
    }
}
