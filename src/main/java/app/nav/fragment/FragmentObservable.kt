package app.nav.fragment

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable as o00O0Oo_2
import io.reactivex.rxjava3.core.Observer as oOO0ooOo_2

class FragmentObservable(private val path: String)
    : o00O0Oo_2<Fragment>() {

    override fun subscribeActual(observer: oOO0ooOo_2<in Fragment>) {
        val emitter = FragmentEmitter(observer)
        observer.onSubscribe(emitter)
        //发射
        emitter.run()
    }

    private inner class FragmentEmitter(private val observer: oOO0ooOo_2<in Fragment>)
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

        override fun onDispose() {

        }

    }
}
