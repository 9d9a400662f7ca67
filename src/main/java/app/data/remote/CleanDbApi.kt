/*
 * Declares a Retrofit GET call to "get/cleandb" that sends one "values" query parameter and parses
 * the reply as an EmptyValue.
 */
package app.data.remote

import app.data.remote.model.EmptyValue
import retrofit2.http.GET
import retrofit2.http.Query

interface CleanDbApi {

    @GET("get/cleandb")
    suspend fun fetchCleanDb(
        @Query("values") listColumn: String
    ): EmptyValue
}
