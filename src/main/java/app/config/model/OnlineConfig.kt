/*
 * Holds the online config client's state in one object: a Retrofit API built on first use, the
 * handle of the running request and two failure timestamps. The API takes its base URL from the
 * SERVER_URL meta-data, parses with Gson and returns RxJava 3 streams. Logging goes through
 * AppConfigManager's event logger.
 */
package app.config.model

import app.base.core.di.component.holder.AppComponentHolder
import app.base.lib.common.util.data.SettingsReader
import app.config.convert.SdkBridge
import app.core.log.AppLogger
import app.core.util.http.HttpClientFactory
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The second online-config client (the request lambdas of this package): its API on the app's server (manifest
 * meta-data SERVER_URL), the running request and its times. A config it gets becomes [AppConfigManager]'s.
 */
object OnlineConfig {

    /** The running request, cleared when it ends. */
    @Volatile
    var fetchJob: Disposable? = null

    /**
     * Built on the first read of value, and the base URL is read at that moment. Retrofit rejects
     * a base URL whose path doesn't end in a slash, and the error surfaces on that first read.
     */
    val apiService: Lazy<OnlineConfigApi> = lazy {
        Retrofit.Builder()
            .baseUrl(SettingsReader.read(AppComponentHolder.baseAppComponent.context(), SdkBridge.META_SERVER_URL, ""))
            .client(HttpClientFactory.create(true, true))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OnlineConfigApi::class.java)
    }

    val logger: AppLogger.EventLogger
        get() = AppConfigManager.eventLogger()

    /**
     * The same logger as logger, under a second name.
     */
    val eventLogger: AppLogger.EventLogger
        get() = logger

    /** When the last request ended with an error. */
    val lastFetchTime = TimeRecord()

    val fetchState = FetchState()

    /** Makes [config] the app's config. */
    fun applyConfig(config: AppConfig) {
        AppConfigManager.storeConfig(config)
    }

    class TimeRecord {
        @Volatile
        var time = 0L

        /**
         * A plain overwrite; time is volatile, so other threads see the latest write.
         */
        fun update(time: Long) {
            this.time = time
        }
    }

    class FetchState {
        /** When the server last answered with no usable config. */
        @Volatile
        var lastFailureTime = 0L
    }
}

/** A config worth applying: it holds any part. */
val AppConfig.isValid: Boolean
    get() = hasAnyConfig()

/** The config's parameters, as the debug log prints them. */
val AppConfig.content: Map<String, String>?
    get() = params
