/*
 * Decides in the background whether to refresh online configuration, and reschedules itself after
 * each pass. startWork hands a shared resolver to CallbackToFutureAdapter, which launches a
 * coroutine on the IO dispatcher and returns at once. The coroutine reads the last response time
 * and status from OnlinePersistence, picks a one-hour or four-hour wait from that status and the
 * presence of a cache, and may call UpdateManager.update. It then resolves the future with success
 * and schedules the next run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import lib.strings.StringDecoder
import app.log.Logger
import com.google.common.util.concurrent.ListenableFuture
import app.util.text.codec.bytes.ByteStringDecoder
import app.text.StringHelper
import app.debug.cache.AppProxy
import app.config.model.OnlinePersistence
import app.config.model.UpdateManager
import com.core.sdk.app.work.WorkScheduler
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OlCfgUpdateWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    companion object {
        val PREFS_NAME: String
        val CACHE_KEY: String

        init {
            // obfuscated string, decoded in place
            val bytes = byteArrayOf()
            // Runs from the last index down so each byte is combined with its neighbour before
            // that neighbour changes; index 0 is handled separately after the loop.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (40 xor bytes[0].toInt()).toByte()
            PREFS_NAME = String(bytes, Charsets.UTF_8)
            // Uses PREFS_NAME, so that value must be assigned first in this block.
            CACHE_KEY = StringHelper.decodeConcat(byteArrayOf(), 219, StringBuilder(), PREFS_NAME)
        }

        /**
         * That is 3,600,000 ms; FOUR_HOURS below is 14,400,000 ms.
         */
        private val ONE_HOUR = TimeUnit.MINUTES.toMillis(60L)
        private val FOUR_HOURS = TimeUnit.HOURS.toMillis(4L)

        /**
         * Every log line in this worker goes through the Logger tagged with CACHE_KEY.
         */
        private fun getPrefs() = Logger.tag(CACHE_KEY)
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(StartWorkAction)
    }

    object StartWorkAction : Resolver<Result> {
        /**
         * Returns right after launching, before the work is done; the returned value only labels
         * the future.
         */
        override fun attachCompleter(completer: Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                updateCoroutine(completer)
            }

            return PREFS_NAME
        }

        private suspend fun updateCoroutine(completer: Completer<Result>) {
            val startBytes = byteArrayOf()
            for (i in 16 downTo 1) {
                startBytes[i] = (startBytes[i].toInt() xor startBytes[i - 1].toInt()).toByte()
            }
            startBytes[0] = (68 xor startBytes[0].toInt()).toByte()
            getPrefs().log(String(startBytes, Charsets.UTF_8))
            if (AppProxy.initialized) {
                val respAt = OnlinePersistence.getRespAt()
                // abs keeps the gap positive even if respAt lies ahead of the clock: a respAt
                // 1,000 ms ahead gives 1,000.
                val monotonicTime = abs(System.currentTimeMillis() - respAt)
                val status = OnlinePersistence.getRespStatus()
                var canTrigger = false
                // For this status, an update waits four hours: a gap of 3 h only logs, while a gap
                // of 5 h sets canTrigger.
                if (status == ByteStringDecoder.decode(byteArrayOf(), 17)) {
                    if (monotonicTime < FOUR_HOURS) {
                        getPrefs().debug(StringDecoder.decode(byteArrayOf(), 50) + monotonicTime + StringDecoder.decode(
                            byteArrayOf(), 9
                        ) + FOUR_HOURS + ")")
                    } else {
                        canTrigger = true
                    }
                } else {
                    // With no cache, an update runs at once whatever the age; with a cache, the
                    // wait is one hour: 30 min only logs, 90 min triggers.
                    if (UpdateManager.getCache() == null) {
                        canTrigger = true
                    } else {
                        if (monotonicTime < ONE_HOUR) {
                            val prefix = StringDecoder.decode(byteArrayOf(), 86)
                            val middleBytes = byteArrayOf()
                            for (i in 7 downTo 1) {
                                middleBytes[i] = (middleBytes[i].toInt() xor middleBytes[i - 1].toInt()).toByte()
                            }
                            middleBytes[0] = (middleBytes[0].toInt() xor 229).toByte()
                            getPrefs().debug(prefix + String(middleBytes, Charsets.UTF_8) + ByteStringDecoder.decode(byteArrayOf(), 189) + monotonicTime + ByteStringDecoder.decode(
                                byteArrayOf(), 234
                            ) + ONE_HOUR + ')')
                        } else {
                            canTrigger = true
                        }
                    }
                }
                if (canTrigger) {
                    val triggerBytes = byteArrayOf()
                    for (i in 11 downTo 1) {
                        triggerBytes[i] = (triggerBytes[i].toInt() xor triggerBytes[i - 1].toInt()).toByte()
                    }
                    triggerBytes[0] = (6 xor triggerBytes[0].toInt()).toByte()
                    getPrefs().debug(String(triggerBytes, Charsets.UTF_8))
                    UpdateManager.update(false)
                }
            }

            // Success is reported whether or not an update ran or AppProxy was initialized; the
            // next run is then scheduled.
            completer.set(Result.success())
            // next run in two hours, given in seconds
            WorkScheduler.scheduleOlCfgUpdate(7200L)
        }

    }

}
