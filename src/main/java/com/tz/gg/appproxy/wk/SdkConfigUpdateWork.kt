/*
 * Runs as a WorkManager job that asks the proxy core to refresh its configuration, then polls the
 * configuration state in a background coroutine until it reports success or failure or the retries
 * run out. The future given to WorkManager always completes with success. The outcome only decides
 * how soon WorkScheduler restarts the job.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.tz.gg.appproxy.AppCfgState
import app.text.StringHelper
import app.support.text.codec.core.ResourceStringDecoder
import com.google.common.util.concurrent.ListenableFuture
import app.core.log.AppLogger
import com.sdk.proxy.core.ProxyCore
import com.core.sdk.app.work.WorkScheduler
import ad.load.impl.PageRegistry
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.util.text.codec.bytes.ByteStringDecoder

internal class SdkConfigUpdateWork(
    context: Context,
    parameters: WorkerParameters
) : ListenableWorker(context, parameters) {
    override fun startWork(): ListenableFuture<Result> {
        // The future completes only when the coroutine below calls completer.set, so the worker
        // stays running for the whole polling window.
        return CallbackToFutureAdapter.getFuture { completer ->
            if (ProxyCore.isInitialized) {
                ProxyCore.logger.info(xorDecode(byteArrayOf(), 223))
                ProxyCore.config.refresh()
            }

            GlobalScope.launch {
                delay(10 * 1000L)
                var ret = -1
                var retry = 10
                delay(1000L)
                // Polls at most ten times: retry starts at 10, each pending check (-1) decrements
                // it, and the tenth pending check brings it to 0 and exits with ret still -1.
                while (isActive) {
                    // onStopped does nothing, so this flag is the only way a stop request ends
                    // polling early; the result is still set and the job still rescheduled.
                    if (isStopped) {
                        break
                    }
                    val state: AppCfgState = ProxyCore.currentCfgState()
                    ret = when {
                        state.isFailure() -> 1
                        state.isSuccess() -> 0
                        else -> -1
                    }
                    if (ret == -1 && --retry > 0) {
                        delay(1000L)
                        continue
                    }
                    break
                }
                prefs.debug("${ResourceStringDecoder.decode(byteArrayOf(), 203)}$retry")
                if (ret == 0) {
                    completer.set(Result.success())
                    prefs.info(xorDecode(byteArrayOf(), 165))
                    // On success the next run is scheduled with 3600.
                    WorkScheduler.restart(60 * 60L)
                } else {
                    completer.set(Result.success())
                    prefs.warn("${xorDecode(byteArrayOf(), 232)}${ByteStringDecoder.decode(byteArrayOf(), 96)}${ret})")
                    // On failure or timeout the delay is 1800, cut to 15 when PageRegistry reports
                    // no current page.
                    var waitTime = 30 * 60L
                    if (PageRegistry.get().currentPage() == null) {
                        waitTime = 15L
                    }
                    WorkScheduler.restart(waitTime)
                }
            }
        }
    }

    override fun onStopped() {}

    companion object {
        private val tag = xorDecode(byteArrayOf(), 198)
        private val prefsKey = StringHelper.concatDecoded(byteArrayOf(), 70, StringBuilder(), tag)

        /**
         * Being a getter, this looks the logger up again on every use.
         */
        private val prefs
            get() = AppLogger.getLogger(prefsKey)

        // Undoes the chained XOR applied to an encoded string.
        private fun xorDecode(bytes: ByteArray, key: Int): String {
            // Walks from the end so each byte is XORed with its still-encoded predecessor,
            // changing the array in place; for example, [5, 6] with key 3 becomes [5, 3] and then
            // [6, 3].
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor key).toByte()
            return String(bytes, Charsets.UTF_8)
        }
    }
}
