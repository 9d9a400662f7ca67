package lib.reactive.core.thread.schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/** Stream transformers that pick the threads a request runs and answers on. */
object ThreadSchedulers {
    /** Works on the IO threads, answers on the main thread. */
    fun <T : Any> main(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
}
