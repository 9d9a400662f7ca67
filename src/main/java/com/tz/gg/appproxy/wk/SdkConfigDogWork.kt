/*
 * Runs a WorkManager watchdog that checks whether the repository config, the online config and the
 * AppProxy provider are present, and schedules a matching update job through WorkScheduler for
 * each one that is missing. startWork wraps a GlobalScope coroutine in a ListenableFuture with
 * CallbackToFutureAdapter. The coroutine runs the checks only once AppProxy is initialized, and
 * logs each outcome through a logger looked up by storageKey. It then reports success, prunes
 * finished work and schedules itself again.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.debug.cache.AppProxy
import com.app.proxy.core.config.OnlineConfigStore
import com.core.sdk.app.work.WorkScheduler
import com.core.lib.base.log.factory.LogFactory
import com.google.common.util.concurrent.ListenableFuture
import com.sdk.config.remote.data.repo.ConfigRepository
import app.text.StringHelper
import app.util.text.codec.bytes.ByteStringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.lookup.EncodedStringLookup

class SdkConfigDogWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    companion object {
        @JvmField
        val logTag: String

        @JvmField
        val storageKey: String

        init {
            // Each byte is XOR-chained with its predecessor; the first byte uses a fixed key.
            val bs = byteArrayOf()
            // Walking from the last index down means each XOR uses the neighbour's value before
            // that neighbour is itself rewritten.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (231 xor bs[0].toInt()).toByte()
            logTag = String(bs, Charsets.UTF_8)
            // storageKey is derived from logTag, so logTag must be assigned first.
            storageKey = StringHelper.appendDecoded(byteArrayOf(), 225, StringBuilder(), logTag)
        }

        /**
         * The getter asks LogFactory for the logger on every access instead of caching it.
         */
        private val eventStore
            get() = LogFactory.getLogger(storageKey)
    }

    override fun startWork(): ListenableFuture<Result> {

        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch {

                // When AppProxy is not initialized, all three checks are skipped, but the worker
                // still succeeds and reschedules itself.
                if (AppProxy.initialized) {
                    if (ConfigRepository.getInstance().getConfig() == null) {
                        eventStore.error(logTag + ByteStringDecoder.decode(byteArrayOf(), 108))
                        WorkScheduler.scheduleConfigUpdate(0L)
                    } else {
                        eventStore.info(logTag + EncodedStringLookup.decode(byteArrayOf(), 78))
                    }

                    // The three checks are independent, so one run can schedule up to three jobs.
                    if (OnlineConfigStore.getOnlineConfig() == null) {
                        WorkScheduler.scheduleOlCfgUpdate(3L)
                        eventStore.info(ByteStringDecoder.decode(byteArrayOf(), 229))
                    }

                    if (AppProxy.provider == null) {
                        WorkScheduler.scheduleMmc(1L)
                        eventStore.info(ByteStringDecoder.decode(byteArrayOf(), 89))
                    }
                }

                // The future is completed before pruning and rescheduling, so the reported result
                // does not wait on those calls.
                completer.set(Result.Success())
                WorkManager.getInstance(applicationContext).pruneWork()
                // Running this on every pass keeps the watchdog recurring.
                WorkScheduler.scheduleConfigDog(15L)
            }
        }

    }
}
