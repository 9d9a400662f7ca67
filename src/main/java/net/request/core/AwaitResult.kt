/*
 * Executes a clone, so the same binding can be awaited more than once, since a Retrofit Call
 * executes only once. A non-2xx status throws HttpException.
 */
package net.request.core

import kotlinx.coroutines.withContext
import logErrorThrowable.lib.common.call.WatchTipBinding
import retrofit2.HttpException

/** Runs the call on its context and answers the body; an HTTP error or an empty body throws. */
suspend fun <T> WatchTipBinding<T>.awaitResult(mode: ResultMode): T = withContext(context) {
    val response = call.clone().execute()
    if (!response.isSuccessful) throw HttpException(response)
    response.body() ?: throw IllegalStateException("empty body ($mode)")
}
