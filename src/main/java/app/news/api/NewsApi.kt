/*
 * Retrofit declarations for three GET calls that all send lsn, appVer, pid, cha and appid as query
 * parameters. The two msgApi calls fix vgtype in the path, and only the message call adds ctype.
 * Lists come back wrapped in ooooOO0_2.
 */
package app.news.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate

import oooo0ooO.o0oooo.o0oooo.ooooOO.ooooOO0_2

import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    @GET("qihooApi/v4")
    fun getNewsList(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): ooooOO0_2<HttpResponseWarp<List<News>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun getNewsMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("ctype") ctype: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): ooooOO0_2<HttpResponseWarp<List<News>>>

    /**
     * Returns HttpResponse, not the HttpResponseWarp wrapper used by the other two calls.
     */
    @GET("msgApi/v4?vgtype=getTab")
    fun getNewsCategories(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): ooooOO0_2<HttpResponse<List<NewsCate>>>
}
