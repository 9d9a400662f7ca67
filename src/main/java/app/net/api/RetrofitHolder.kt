/*
 * On the first read of api, builds one Retrofit with a default Gson converter and a client from
 * HttpClientFactory, and wraps it in Api.
 */
package app.net.api

import app.base.core.di.component.holder.AppComponentHolder
import app.base.lib.common.util.data.SettingsReader
import app.config.convert.SdkBridge
import app.core.util.http.HttpClientFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The Retrofit of the app's own server (manifest meta-data SERVER_URL), made on first use. */
object RetrofitHolder {

    class Api(val client: Retrofit)

    @JvmStatic
    val api: Api by lazy {
        /**
         * A missing SERVER_URL entry gives an empty base URL, which baseUrl rejects; the lazy then
         * tries again on the next read.
         */
        val baseUrl = SettingsReader.read(AppComponentHolder.baseAppComponent.context(), SdkBridge.META_SERVER_URL, "")
        Api(
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(HttpClientFactory.create(true, true))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        )
    }
}
