/*
 * Declares one GET whose whole URL is the query string, resolved against the Retrofit base URL as
 * a relative reference.
 */
package app.config.model

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/** [OnlineConfig]'s API: the config for the request's parameters ([ParamUtils.toParamMap]'s query). */
interface OnlineConfigApi {
    @GET
    fun fetchConfig(@Url query: String): Observable<ConfigResponse<AppConfig>>
}
