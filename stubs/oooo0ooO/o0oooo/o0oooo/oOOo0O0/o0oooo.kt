package oooo0ooO.o0oooo.o0oooo.oOOo0O0

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** RxJava's CompositeDisposable under its shrunk name: [ooooOO] adds. */
class o0oooo : Disposable {
    private val disposables = CompositeDisposable()

    fun ooooOO(disposable: Disposable): Boolean = disposables.add(disposable)

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed
}
