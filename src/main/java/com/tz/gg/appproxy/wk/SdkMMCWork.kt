/*
 * Runs as a WorkManager worker that logs a message, refreshes the app proxy configuration once the
 * proxy is initialized, reports success and then schedules its next run. startWork hands the
 * single resolver object to CallbackToFutureAdapter, whose coroutine completes the future before
 * rescheduling.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.log.AppLogger
import app.debug.cache.AppProxy
import com.core.sdk.app.work.WorkScheduler
import app.util.text.codec.bytes.ByteStringDecoder
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import shared.strings.BytesDecoder
import kotlin.math.roundToLong

class SdkMMCWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {
    companion object {
        init {
            // The decoded values are not kept
            ByteStringDecoder.decode(byteArrayOf(), 206)
            BytesDecoder.decode(byteArrayOf(), 137)
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        // The future completes only when the coroutine calls completer.set, and the returned Job
        // becomes the future's debug tag.
        return CallbackToFutureAdapter.getFuture(WorkResolver)
    }

    private object WorkResolver : CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any {
            return GlobalScope.launch {
                val logger = AppLogger.get(BytesDecoder.decode(byteArrayOf(), 175))
                logger.log(ByteStringDecoder.decode(byteArrayOf(), 20))
                if (AppProxy.initialized) {
                    AppProxy.config.refresh()
                }
                // Success is reported even when no refresh ran, and rescheduling follows it; a
                // random 0.5 gives a 7-unit jitter.
                completer.set(ListenableWorker.Result.success())
                // Next run after 1800 to 1814 time units
                WorkScheduler.scheduleMmc((1800 + (Math.random() * 14).roundToLong()))
            }
        }
    }
}
