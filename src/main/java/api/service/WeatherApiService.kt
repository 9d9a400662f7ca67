/*
 * Retrofit endpoint declarations for weather at hourly, realtime, daily and minutely resolution at
 * one coordinate pair. Each returns an RxJava3 Observable, so no request goes out until it is
 * subscribed, and the Retrofit instance needs an RxJava3 call adapter for these signatures to
 * work.
 */
package api.service

import api.model2.weather.AdFragment
import api.model2.weather.DailyResponse
import api.model2.weather.DailyResult
import api.model2.weather.HourlyResponse
import api.model2.weather.HourlyResult
import api.model2.weather.MinutelyResponse
import api.model2.weather.MinutelyResult
import api.model2.weather.PlayerDialog
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * All four calls take x and y as strings and return Observable without suspend, unlike
 * GeoApiService.
 */
interface WeatherApiService {
    @GET("cy/hourly/v2")
    fun getHourlyWeather(
        @Query("x") x: String,
        @Query("y") y: String
    ): Observable<HourlyResponse<HourlyResult>>

    /**
     * Unlike the three other calls, the realtime reply is typed as PlayerDialog holding AdFragment
     * rather than a matching Response and Result pair.
     */
    @GET("cy/realtime/v2")
    fun getRealtimeWeather(
        @Query("x") x: String,
        @Query("y") y: String
    ): Observable<PlayerDialog<AdFragment>>

    /**
     * Daily data comes from the v4 path while every other call here uses v2.
     */
    @GET("cy/daily/v4")
    fun getDailyWeather(
        @Query("x") x: String,
        @Query("y") y: String
    ): Observable<DailyResponse<DailyResult>>

    @GET("cy/minutely/v2")
    fun getMinutelyWeather(
        @Query("x") x: String,
        @Query("y") y: String
    ): Observable<MinutelyResponse<MinutelyResult>>
}
