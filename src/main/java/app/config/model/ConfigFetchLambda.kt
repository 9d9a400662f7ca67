/*
 * Starts the online config request for a code taken from a shared reference. It maps each response
 * to an AppConfig, logs it, delivers it on the Android main thread, and keeps the subscription in
 * OnlineConfig.fetchJob until the stream ends.
 */
package app.config.model

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.jvm.internal.Ref

/**
 * Requests the online config for the value held in [resultRef] and keeps the
 * resulting subscription in [OnlineConfig.fetchJob].
 */
class ConfigFetchLambda(val resultRef: Ref.ObjectRef<Any?>) {
    fun invokeSuspend() {
        // The reference must hold a non-null String, or the cast fails.
        val startCode = resultRef.element as String
        // Shared by the mapper, which stores its launched job here, and the result handler.
        val entry = Ref.ObjectRef<Any?>()
        entry.element = null
        val request = OnlineConfig.apiService.value.fetchConfig(startCode)
            .compose(ConfigFetchOperator)
            .map { ResponseMapper<Any?, Any>(entry).apply(it) as AppConfig }
        val chain = request.doOnNext(ConfigLogConsumer)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(ClearFetchJob)
        OnlineConfig.fetchJob = chain.subscribeBy(onError = ErrorMessageMapper, onNext = ConfigResultHandler(entry))
    }
}
