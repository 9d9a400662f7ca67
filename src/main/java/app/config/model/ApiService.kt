package app.config.model

import retrofit2.http.GET

/** The config server's API. Its base URL is hidden (AppConfigManager.baseUrl) and so is the path. */
interface ApiService {

    /** The app's config, served at the base URL itself. */
    @GET(".")
    suspend fun getConfig(): AppConfig
}
