/*
 * Calls fetchCleanDb with the request URL on a launched coroutine, then clears forceRefresh and
 * passes the request on down the chain, whether the call returned or threw.
 */
package app.device.report.upload

import app.net.api.RetrofitHolder
import app.data.remote.CleanDbApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FetchDataInterceptor : Interceptor2 {

    /**
     * Built from the shared Retrofit client on first use and reused for later requests.
     */
    private val apiService: CleanDbApi by lazy {
        RetrofitHolder.api.client.create(CleanDbApi::class.java)
    }


    override fun intercept(chain: Interceptor2.Chain) {
        val url = chain.request.url
        val request = chain.request

        // intercept returns at once, and the next interceptor runs later on this coroutine rather
        // than on the caller's thread.
        GlobalScope.launch {
            try {
                apiService.fetchCleanDb(url)
                request.forceRefresh = false
                chain.proceed(request)
            } catch (e: Exception) {
                request.forceRefresh = false
                chain.proceed(request)
            }
        }
    }

}
