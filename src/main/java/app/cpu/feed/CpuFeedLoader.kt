/*
 * Loads pages of content-feed items through NativeCPUManager and hands each answer to an Rx
 * subscriber. Each load call queues a FeedObservable in a FIFO list, and subscribing to the result
 * triggers loadAd with a rising page number. The SDK callbacks poll the oldest queued observable
 * and give it either the list followed by completion, or an error. Answers are paired with
 * requests purely by arrival order, and the shared queue is guarded by locking on itself.
 */
package app.cpu.feed

import android.content.Context
import app.core.log.AppLogger
import app.textbuilder.TextAppender
import app.text.ByteCipher
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import lib.strings.StringDecoder
import java.util.LinkedList
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class CpuFeedLoader(
    private val context: Context,
    private val placementId: String,
) {

    /**
     * Incremented once per subscription, so the first subscribed load requests page 1 and the
     * second requests page 2.
     */
    private var pageIndex = 1
    var fontSize = CpuLpFontSize.EXTRA_LARGE
    /**
     * Created on the first access to manager; apply sets both permission flags as the manager is
     * built.
     */
    private val managerLazy = lazy { NativeCPUManager(context, placementId, adListener).apply {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    } }
    /**
     * Entries are added in load and removed in pollSubscriber, always while holding this list's
     * monitor.
     */
    private val pendingSubscribers = LinkedList<FeedObservable>()
    private val adListener = object : NativeCPUManager.CPUAdListener {
        // Logs a message built from msg, errorCode and placementId, then fails the oldest waiting
        // subscriber, but only if it has subscribed and not disposed; otherwise that queued entry
        // is consumed and the error is dropped.
        override fun onAdError(msg: String?, errorCode: Int) {
            val builder = StringBuilder()
            TextAppender.appendText(byteArrayOf(), 49, builder, msg)
            TextAppender.appendNumber(byteArrayOf(), 151, builder, errorCode)
            val 错误请求 = builder.append(ByteCipher.decode(byteArrayOf(), 169)).append(placementId).toString()
            logger.error(错误请求)
            pollSubscriber()?.run {
                val exception = BaiduAdException(错误请求)
                val emitter = emitter
                if (null != emitter && !emitter.isDisposed)
                    emitter.observer.onError(exception)
            }
        }

        override fun onAdLoaded(data: List<IBasicCPUData>) {
            logger.info(StringDecoder.decode(byteArrayOf(), 101) + data.size)
            // An empty answer still consumes one waiting subscriber, which receives an empty list
            // and then completion.
            if (data.isEmpty()) {
                pollSubscriber()?.emitResults(emptyList())
                return
            }
            pollSubscriber()?.emitResults(data)
        }

        override fun onLpCustomEventCallBack(map: HashMap<String, Any>?) {
            logger.debug(ByteCipher.decode(byteArrayOf(), 54))
        }

        override fun onDisLikeAdClick(i: Int, s: String?) {
            logger.debug(ByteCipher.decode(byteArrayOf(), 22))
        }

        override fun onVideoDownloadSuccess() {
        }

        override fun onVideoDownloadFailed() {
            logger.error(StringDecoder.decode(byteArrayOf(), 65))
        }

        override fun onExitLp() {
            logger.debug(ByteCipher.decode(byteArrayOf(), 203))
        }

    }

    /**
     * Builds a tagged logger on each access instead of caching one.
     */
    val logger: AppLogger.TagLogger
        get() = AppLogger.withTag(ByteCipher.decode(byteArrayOf(), 81))

    val manager: NativeCPUManager
        get() = managerLazy.value

    init {
        logger.debug(ByteCipher.decode(byteArrayOf(), 95) + placementId + ")")
    }

    // Queues a subscriber for the SDK's next answer, then asks for the next page of [channelId].
    fun load(channelId: Int): Observable<List<IBasicCPUData?>> {
        val observable = FeedObservable()
        synchronized(pendingSubscribers) { pendingSubscribers.add(observable) }
        // mergeWith subscribes to the observable before running the action, so the emitter exists
        // before loadAd can answer; an observable that is never subscribed stays queued and
        // silently absorbs the next answer.
        return observable.mergeWith(io.reactivex.rxjava3.core.Completable.fromAction {
            manager.loadAd(pageIndex++, channelId, true)
        })
    }

    // Takes the next waiting subscriber; logs a warning when none is queued.
    private fun pollSubscriber(): FeedObservable? {
        return synchronized(pendingSubscribers) {
            try {
                // poll returns null on an empty queue, which triggers the warning below.
                pendingSubscribers.poll()
            } catch (e: Exception) {
                null
            }
        }.apply { if (this == null) logger.warn(StringDecoder.decode(byteArrayOf(), 126)) }
    }

    class FeedObservable : Observable<List<IBasicCPUData?>>() {
        var emitter: FeedEmitter? = null

        /**
         * Sends exactly one onNext followed by onComplete; this does nothing when no subscriber is
         * attached or it has disposed.
         */
        fun emitResults(data: List<IBasicCPUData>) {
            emitter?.run {
                if (!isDisposed) observer.run {
                    onNext(data)
                    onComplete()
                }
            }
        }

        /**
         * Only the most recent subscriber is kept, because each subscription replaces emitter.
         */
        override fun subscribeActual(observer: Observer<in List<IBasicCPUData?>>) {
            val feedEmitter = FeedEmitter(observer)
            observer.onSubscribe(feedEmitter)
            emitter = feedEmitter
        }

        // Disposable handed to the subscriber; nothing to release on dispose.
        inner class FeedEmitter internal constructor(val observer: Observer<in List<IBasicCPUData?>>) :
            MainThreadDisposable(), Runnable {

            override fun onDispose() {}

            override fun run() {
            }
        }
    }

}
