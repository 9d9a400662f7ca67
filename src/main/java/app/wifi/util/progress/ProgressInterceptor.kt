/*
 * Lets the request proceed, then rebuilds the response with its body wrapped so that reading it
 * reports progress to the listener.
 */
package app.wifi.util.progress

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(private val listener: ProgressListener) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        // The non-null assertion throws if the response has no body.
        return originalResponse.newBuilder()
            .body(ProgressResponseBody(originalResponse.body!!, listener))
            .build()
    }
}
