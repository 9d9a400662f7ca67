/*
 * Declares a Retrofit call that streams the response body from a full URL instead of buffering it.
 */
package app.scenes.lib.api.download

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import retrofit2.Call

interface DownloadService {
    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
