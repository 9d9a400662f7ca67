/*
 * createClient builds a new OkHttpClient on every call, with the two given flags.
 * BuilderCustomizer is a fun interface, so a lambda can be assigned to builderCustomizer, which
 * services call while their Retrofit is being built.
 */
package app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The network module's build settings and the client and Retrofit set-up its services share. */
object BuildConfig {
    const val DEBUG = false

    /** Set by who runs the app to finish each service's Retrofit set-up (its base URL, say); none by default. */
    @JvmStatic
    var builderCustomizer: BuilderCustomizer? = null

    fun createClient(followRedirects: Boolean, retryOnConnectionFailure: Boolean): OkHttpClient =
        OkHttpClient.Builder()
            .followRedirects(followRedirects)
            .retryOnConnectionFailure(retryOnConnectionFailure)
            .build()

    fun interface BuilderCustomizer {
        fun customize(service: Class<*>, builder: Retrofit.Builder)
    }
}
