/*
 * Retrofit endpoint declarations for geocoding, area lists, hot cities, click recording and
 * IP-based location. Each call is a suspend function resolved against the Retrofit base URL, and
 * most responses arrive wrapped in ApiResponse, so callers check isSuccess and hasData before
 * using data.
 */
package api.service

import api.model2.ApiResponse
import api.model2.ApiResponse2
import api.model2.AreaContainer
import api.model2.GeocodeResult
import api.model2.IpLocation
import api.model2.RegeoEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface GeoApiService {
    /**
     * 根据 adcode 查询地理编码信息
     */
    @GET("GetGeoAddressbyName/v2")
    suspend fun searchGeoByName(@Query("adcode") adcode: String): ApiResponse<GeocodeResult>


    /**
     * Shares its path with listAllAreas; only this variant sends the id query parameter.
     */
    @GET("getAreaListBySelect/v1")
    suspend fun listAreasBySelect(@Query("id") id: String): ApiResponse<List<AreaContainer.Area>>


    /**
     * No query parameter is sent here, so the server receives the bare path.
     */
    @GET("getAreaListBySelect/v1")
    suspend fun listAllAreas(): ApiResponse<List<AreaContainer.Area>>

    /**
     * No return type is declared, so the caller gets nothing back from the response body and only
     * sees failures as thrown exceptions.
     */
    @GET("recordCityClick/v1")
    suspend fun recordCityClick(@Query("adcode") adcode: String)

    @GET("getHotCitys/v1")
    suspend fun getHotCities(): ApiResponse<List<AreaContainer.Area>>

    /**
     * The payload is wrapped twice, in ApiResponse2 inside ApiResponse, so callers unwrap both
     * layers to reach RegeoEntity.
     */
    @GET("GetGeoAddressbyLocation/v1")
    suspend fun geocodeByLocation(@Query("location") location: String): ApiResponse<ApiResponse2<RegeoEntity>>

    @GET("getAreaListBySearch/v1")
    suspend fun searchAreasByName(@Query("name") name: String): ApiResponse<List<AreaContainer.AreaSearchResult>>

    @GET("cy/getIpAddr")
    suspend fun getIpAddress(): ApiResponse<IpLocation>

}
