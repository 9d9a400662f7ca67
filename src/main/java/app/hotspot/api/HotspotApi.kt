/*
 * Retrofit endpoint for the trending list; its absolute URL overrides any base URL.
 */
package app.hotspot.api

import logErrorThrowable.lib.common.call.WatchTipBinding
import retrofit2.http.GET

interface HotspotApi {
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspot(): WatchTipBinding<ApiResult<HotspotResponse>>
}
