/*
 * Emits at most one Fragment, resolved through ARouter for a fixed route path, and then completes.
 * If navigation returns something other than a Fragment, it signals an error instead. Each
 * subscription creates its own emitter, hands it to the observer as the Disposable, and runs the
 * lookup synchronously on the subscribing thread.
 */
package app.nav.fragment

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class FragmentObservable(private val path: String)
    : Observable<Fragment>() {

    override fun subscribeActual(observer: Observer<in Fragment>) {
        val emitter = FragmentEmitter(observer)
        // The observer receives the disposable before any event, as the Rx contract requires, so
        // disposing it can suppress the later onNext or onError.
        observer.onSubscribe(emitter)
        //发射
        emitter.run()
    }

    private inner class FragmentEmitter(private val observer: Observer<in Fragment>)
        : io.reactivex.rxjava3.android.MainThreadDisposable(), Runnable {

        override fun run() {
            val instance = com.alibaba.android.arouter.launcher.ARouter.getInstance()
            //这里强转为Fragment，不是Fragment时回调错误
            val navigation = instance.build(path).navigation()
            val fragment = navigation as? Fragment ?: run {
                if (!isDisposed) {
                    observer.onError(
                        NullPointerException(
                            StringBuilder()
                                .append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 87))
                                .append(this@FragmentObservable.path)
                                .append(')')
                                .toString()
                        )
                    )
                }
                return
            }
            if (!isDisposed) {
                observer.onNext(fragment)
                observer.onComplete()
            }
        }

        /**
         * Nothing to release here; disposal only flips isDisposed, which run checks before every
         * emission.
         */
        override fun onDispose() {

        }

    }
}
