/*
 * On the first read of api, builds the one Retrofit service for the hot-word list. Gson turns the
 * body into HotwordResponse, and TextBinder's adapter turns the call into a WatchTipBinding. The
 * base URL comes only from BuildConfig.builderCustomizer, so that must be set before api is first
 * read.
 */
package app.module.content.words.ui.search.data

import app.network.BuildConfig
import appendLongTwo.json.gson.GsonFactory
import logErrorThrowable.lib.common.call.WatchTipBinding
import logErrorThrowable.lib.common.context.ContextHolder
import logErrorWithThrowable.network.call.adapter.TextBinder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** The hot-word service's answer: `data.list` holds the words. */
class HotwordResponse(val data: HotwordList? = null)

class HotwordList(val list: List<HotwordEntity>? = null)

interface HotwordApi {
    // The service's address names the word list itself.
    @GET(".")
    fun getHotwords(): WatchTipBinding<HotwordResponse>
}

/** The hot-word service, made like the network module's other services (app.hotspot.api.HotspotApiHolder). */
object HotwordService {
    val api: HotwordApi by lazy {
        val builder = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.create()))
            .addCallAdapterFactory(TextBinder.create(ContextHolder.callContext))
        builder.client(BuildConfig.createClient(true, true))
        // The service's own address is not in the first commit: the module's customizer gives the base URL.
        BuildConfig.builderCustomizer?.customize(HotwordApi::class.java, builder)
        builder.build().create(HotwordApi::class.java)
    }
}
