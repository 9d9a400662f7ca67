/*
 * Process-wide holder for feed networking and storage. Touching the object first runs its init
 * block, which subscribes on the IO scheduler and queues every non-empty list received into
 * pendingLists. The Retrofit API and the disk store are built lazily on first use. The getters for
 * session, device and tag values are recomputed on every read.
 */
package app.ad.ui

import app.config.model.ConfigKeys as LoggerEngine
import app.base.core.support.util.ValueCache
import app.debug.cache.AppProxy
import app.base.common.config.SdkConfig as DebugCache
import app.base.core.di.component.holder.AppComponentHolder
import app.support.text.codec.core.ResourceStringDecoder
import com.tz.gg.zz.nfs.DefaultDiskKvFactory
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.ad.ui.FeedService as FeedApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import lib.strings.StringDecoder

object FeedRepository {

    /**
     * Built on the first read of api, so the OkHttp client and Retrofit exist only once a request
     * is needed. Call and write timeouts are ten seconds.
     */
    private val apiLazy = lazy {
        val client = OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10 , TimeUnit.SECONDS)
        // Full body logging is added only when DebugCache.isMarkerPresent() returns true.
        if (DebugCache.isMarkerPresent()) {
            client.addInterceptor(
                HttpLoggingInterceptor(HttpLogger()).apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            )

        }

        val builder = Retrofit.Builder()
        val bs = byteArrayOf()
        for (i in 25 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (229 xor bs[0].toInt()).toByte()

        // The Rx adapter's scheduler makes each call subscribe on Schedulers.io() by default, and
        // Gson converts the JSON bodies.
        builder
            .baseUrl(String(bs, Charsets.UTF_8))
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())
            )
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .build()
            .create(FeedApi::class.java)
    }

    val api: FeedApi
        get() = apiLazy.value

    /**
     * Falls back to an empty string when getChannel returns null.
     */
    val sessionId: String
        get() = AppProxy.instance.getChannel() ?: ""

    val deviceId: String
        get() = AppProxy.instance.getConfigValue()

    /**
     * The cast runs on first access and throws ClassCastException if the provider returns another
     * type.
     */
    val diskKvLazy = lazy {
        DefaultDiskKvFactory(AppComponentHolder.baseAppComponent.application()).provide() as SecureStorage
    }


    /**
     * LinkedList is not thread-safe. The init block appends under synchronized(pendingLists), so
     * readers must lock the same instance.
     */
    val pendingLists = LinkedList<List<FeedItem>>()

    /**
     * The ValueCache is given ten minutes, which is 600000 ms.
     */
    val responseCache = ValueCache<List<StatusEntry>>(TimeUnit.MINUTES.toMillis(10))

    interface FeedService {
        fun fetchFeed(
            page: Int,
            pageSize: Int
        ): Observable<List<FeedItem>>

        fun fetchTags(): Observable<List<StatusEntry>>


    }
    /**
     * Rebuilt on every read rather than stored.
     */
    val logTag: String
        get() {
            val bs = byteArrayOf()
            for (i in 23 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (187 xor bs[0].toInt()).toByte()
            return String(bs, Charsets.UTF_8)
        }

    /**
     * The returned disposable is not kept, so the subscription lives for the life of the process.
     * Errors are logged with their message and end the stream.
     */
    init {
        AtomicReference<Throwable?>()

        oooo0ooO.o0oooo.o0oooo.ooooOO0.ooooOO0.o0OO0ooO.o0OO0ooO(PagesLoader())
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                { e ->
                    LoggerEngine.instance.getKeyAHandleInstance().log(
                        logTag + StringDecoder.decode(byteArrayOf(), 222) + "${e.message}]"
                    )
                },
                onNext = { items ->
                    if (items.isNotEmpty()) {
                        LoggerEngine.instance.getKeyAHandleInstance().log(
                            logTag + ResourceStringDecoder.decode(byteArrayOf(), 13) + "${items.size}]"
                        )
                        // Empty lists never reach the queue because of the isNotEmpty check above.
                        synchronized(pendingLists) { pendingLists.add(items) }
                    }
                }
            )
    }

    /**
     * Evaluated once, after the init block, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    val label: String = run {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (32 xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8)
    }
}
