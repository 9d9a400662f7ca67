/*
 * Builds a GET request in steps and sends it through OkHttp as an RxJava Observable. path and
 * param fill the instance's state, transform sets the threading, and subscribe builds the address,
 * runs the call and hands the body to onNext. Every instance shares one client, made on the first
 * send.
 */
package app.base.common.util.net.request

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** A GET request built step by step: [path], its query [param]s, the threads ([transform]); [subscribe] sends it. */
class RequestHelper private constructor() {
    private var path = ""
    private val params = LinkedHashMap<String, String>()
    /**
     * The identity by default, so without transform the call blocks the thread that subscribes.
     */
    private var transformer: ObservableTransformer<String, String> = ObservableTransformer { it }

    fun path(path: String) = apply { this.path = path }

    fun param(params: Map<String, String>) = apply { this.params.putAll(params) }

    fun transform(transformer: ObservableTransformer<String, String>) = apply { this.transformer = transformer }

    /** Sends the request; [onNext] gets the response body, [onError] what failed (a bad address, no network...). */
    fun subscribe(onNext: Consumer<String>, onError: Consumer<Throwable>): Disposable =
        Observable.fromCallable {
            // This runs inside fromCallable, so a path that can't be parsed reaches onError.
            // Params keep insertion order, and a key given twice keeps its later value.
            val url = path.toHttpUrl().newBuilder().apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
            client.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() ?: "" }
        }.compose(transformer).subscribe(onNext, onError)

    companion object {
        private val client by lazy { OkHttpClient() }

        fun get() = RequestHelper()
    }
}
