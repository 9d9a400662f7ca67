/*
 * Builds a fresh OkHttpClient on each call from two switches. Clients made by separate calls share
 * no connection pool or other state.
 */
package app.core.util.http

import app.core.log.AppLogger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/** Makes the app's OkHttp clients. */
object HttpClientFactory {

    private const val TIMEOUT_SECONDS = 10L

    /**
     * A new client; [logging] writes each request and response line to the log (tag "Http"), [timeouts]
     * gives up a connection, read or write after 10 seconds (else OkHttp's defaults).
     */
    @JvmStatic
    fun create(logging: Boolean, timeouts: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
        if (timeouts) {
            builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }
        if (logging) {
            // The logger is fetched once per client, and every logged line goes to it at debug
            // level.
            val logger = AppLogger.logger("Http")
            builder.addInterceptor(HttpLoggingInterceptor { logger.debug(it) }.apply {
                // BASIC logs the request line and the response's status and timing, without
                // headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            })
        }
        return builder.build()
    }
}
