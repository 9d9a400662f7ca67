package app.config.model

import app.config.model.interceptor.DecryptInterceptor
import app.ad.model.AnnotationFieldNamingStrategy
import app.core.data.remote.RemoteStore
import app.core.util.http.HttpClientFactory
import app.core.log.AppLogger as EventLogs
import com.google.gson.Gson
import common.value.ValueHolder
import crypto.core.util.decryptObject
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Manages the global, runtime configuration of the application.
 *
 * This singleton is responsible for fetching, caching, and providing access to the
 * [AppConfig] values.
 */
object AppConfigManager {

    /**
     * Computed once, on first access, by the lazy delegate; only apiService reads it, as the
     * Retrofit base URL.
     */
    private val baseUrl: String by lazy {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 91).toByte()
        String(bs, Charsets.UTF_8)
    }
    /**
     * Fallback instance that currentConfig returns whenever the holder has no value, so callers
     * never receive null.
     */
    private val defaultConfig = AppConfig()

    /**
     * 45 minutes, or 2,700,000 ms: a cached record whose timestamp is further than this from the
     * current time is treated as stale by update.
     */
    private val expiryTimeout by lazy { TimeUnit.MINUTES.toMillis(45) }
    /**
     * While this is non-null and not disposed, update treats a refresh as already running.
     */
    private var updateDisposable: Disposable? = null
    /**
     * Built lazily, so the HTTP client and Retrofit are created on the first requestConfig call
     * rather than when the object loads.
     */
    private val apiService by lazy {
        // DecryptInterceptor is added to the client, so it sees each response before the Gson
        // converter parses the body.
        val okHttpClient = HttpClientFactory.create(true, true)
            .newBuilder()
            .addInterceptor(DecryptInterceptor())
            .build()

        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(AnnotationFieldNamingStrategy())
            .create()

        // Rx return types on ApiService subscribe on Schedulers.io() by default; getConfig itself
        // is called from a coroutine in requestConfig.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Holds the active config; storeConfig writes it, while currentConfig and configMap read it
     * under the same object lock.
     */
    private val configLiveData = ValueHolder(defaultConfig)

    private val lastUpdateTime = ValueHolder<Long>()

    init {
        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 106)
    }

    /**
     * Stores the given configuration and records the time it was stored.
     *
     * @param newConfig The newly obtained [AppConfig].
     */
    @Synchronized
    fun storeConfig(newConfig: AppConfig) {
        // The config and its timestamp are written together under the lock, so a synchronized
        // reader never sees one without the other.
        configLiveData.saveValue(newConfig)
        lastUpdateTime.saveValue(System.currentTimeMillis())
    }

    /**
     * Runs outside any lifecycle scope on the default dispatcher; a failed request is only logged
     * and leaves the stored config unchanged.
     */
    private fun requestConfig() {
        GlobalScope.launch(kotlinx.coroutines.CoroutineExceptionHandler { _, e -> eventLogger().logError(e, "config request failed") }) {
            storeConfig(apiService.getConfig())
        }
    }

    fun getString(key: String): String {
        // Returns an empty string both when no config is held and when the key is absent, so
        // callers can't tell those two cases apart.
        return configMap()?.get(key) ?: ""
    }

    fun fetch() {
        eventLogger().log(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 204))

        // Reads the locally cached config record; unlike update, there is no expiry check on its
        // timestamp here.
        val request = RemoteStore.instance()
            .fetch(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 62))

        request.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                eventLogger().logError(it, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 203))
            }, onComplete = {
                eventLogger().logEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 177))
            }) {
                val currentConfig = currentConfig()

                // A cached record is adopted only when the live config is empty, so it never
                // overwrites values already held.
                if (!currentConfig.hasAnyConfig()) {
                    val response = it.value.decryptObject(AppConfig::class.java)
                    if (response?.hasAnyConfig() == true) {
                        // The store runs on the IO dispatcher, so the log call below can run
                        // before storeConfig finishes.
                        GlobalScope.launch(Dispatchers.IO) {
                            storeConfig(response)
                        }
                        eventLogger().log(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 56))
                    } else {
                        eventLogger().logEvent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 70))
                    }
                } else {
                    eventLogger().logEvent(run {
                        val bs = byteArrayOf()
                        for (i in 32 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 43).toByte()
                        String(bs, Charsets.UTF_8)
                    })
                }
            }
    }

    /**
     * Retrieves the current [AppConfig] instance.
     * If no configuration has been fetched or updated yet, a default instance is returned.
     *
     * @return The current, non-null [AppConfig].
     */
    @Synchronized
    fun currentConfig(): AppConfig {
        return configLiveData.getValue() ?: defaultConfig
    }

    /**
     * Retrieves the current configuration as a key-value map.
     *
     * @return The map of configuration values, or `null` if no configuration is set.
     */
    @Synchronized
    fun configMap(): Map<String, String>? {
        return configLiveData.getValue()?.params
    }

    /**
     * A new logger lookup is made on every call; nothing is cached.
     */
    fun eventLogger(): EventLogs.EventLogger {
        val logger = EventLogs.logger(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 223))
        return logger
    }

    /**
     * Updates the application's configuration settings.
     */
    fun update(force: Boolean) {
        // An unfinished subscription blocks a normal update but not a forced one.
        if (updateDisposable?.isDisposed == false) {
            eventLogger().log(run {
                val bs = byteArrayOf()
                for (i in 10 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 60).toByte()
                String(bs, Charsets.UTF_8)
            })
            if (!force) return // an update is already in progress
        }
        // A forced update drops any running subscription and goes straight to the network,
        // skipping the cached record.
        if (force) {
            updateDisposable?.dispose()
            updateDisposable = null
        }
        if (force) {
            requestConfig()
            return
        }

        val request = RemoteStore.instance()
            .fetch(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 67))


        // Whichever way the cache lookup ends, on error, on completion or on an item not adopted,
        // it falls through to requestConfig.
        request.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                requestConfig()
            }, onComplete = {
                requestConfig()
            }) {
                // The absolute difference is used, so a timestamp in the future also counts by its
                // distance. For example, a record stored 30 minutes ago gives 1,800,000 ms, which
                // is under the 2,700,000 ms limit.
                val diffOfLastUpdate = Math.abs((it.timestamp) - System.currentTimeMillis())
                var valid = false
                if (diffOfLastUpdate < expiryTimeout) {
                    val currentConfig = currentConfig()

                    // The decrypt step is skipped whenever a config is already present; key then
                    // stays null, so valid stays false.
                    val key = if (!currentConfig.hasAnyConfig()) {
                        it.value.decryptObject(AppConfig::class.java)
                    } else {
                        null
                    }

                    if (key?.hasAnyConfig() == true) {
                        valid = true
                        GlobalScope.launch(Dispatchers.IO) {
                            storeConfig(key)
                        }
                        eventLogger().log(run {
                            val bs = byteArrayOf()
                            for (i in 24 downTo 1) {
                                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                            }
                            bs[0] = (bs[0].toInt() xor 121).toByte()
                            String(bs, Charsets.UTF_8)
                        })
                    }
                }
                // A stale, undecryptable or empty record, or one skipped because a config already
                // existed, still triggers a network request.
                if (!valid) {
                    requestConfig()
                }
            }
    }
}
