/*
 * Lazily builds the single Retrofit service for HotspotApi: it decodes a base URL, adds a Gson
 * converter and a call adapter, sets an HTTP client, lets an optional customizer adjust the
 * builder, then creates the service.
 */
package app.hotspot.api

import app.network.BuildConfig
import app.text.StringHelper
import logErrorWithThrowable.network.call.adapter.TextBinder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HotspotApiHolder {
    /**
     * Built on first access; every later read reuses the same service.
     */
    val instance: HotspotApi by lazy {
        val raw = getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 193)
        val debug = BuildConfig.DEBUG
        // Base URL must end with a slash for Retrofit
        val baseUrl = raw.takeIf { it.isNotEmpty() }?.let {
            if (!it.endsWith("/")) StringHelper.concat(it, "/") else it
        } ?: raw

        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(appendLongTwo.json.gson.GsonFactory.create()))
            .addCallAdapterFactory(TextBinder.create(logErrorThrowable.lib.common.context.ContextHolder.callContext))

        builder.client(BuildConfig.createClient(true, true))

        // Runs just before build, so a customizer can override anything set above.
        BuildConfig.builderCustomizer?.customize(HotspotApi::class.java, builder)

        builder.build().create(HotspotApi::class.java)
    }
}
