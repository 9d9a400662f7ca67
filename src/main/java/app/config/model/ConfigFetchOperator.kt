/*
 * Moves the subscription of the config stream onto RxJava's io scheduler, so the request starts
 * there. Downstream observers still get results on the emitting thread unless an observeOn changes
 * it.
 */
package app.config.model

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/** Runs the config request off the main thread. */
object ConfigFetchOperator : ObservableTransformer<ConfigResponse<AppConfig>, ConfigResponse<AppConfig>> {
    override fun apply(upstream: Observable<ConfigResponse<AppConfig>>): ObservableSource<ConfigResponse<AppConfig>> =
        upstream.subscribeOn(Schedulers.io())
}
