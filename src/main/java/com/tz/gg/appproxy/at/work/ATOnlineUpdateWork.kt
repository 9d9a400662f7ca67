/*
 * Runs a background check that stops once the current session differs from the empty one.
 * Otherwise it refreshes the session and schedules itself again with a growing delay. post() and
 * the retry path enqueue under the same unique name with REPLACE, so a new request supersedes any
 * pending one. doWork returns success in every branch, so repeats come only from this enqueueing,
 * never from WorkManager retries.
 */
package com.tz.gg.appproxy.at.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.log.AppLogger
import app.base.core.di.component.holder.baseAppComponent
import app.device.NetworkUtils
import app.proxy.session.request.SessionStore
import codec.text.StringCodec
import lib.strings.StringDecoder
import java.util.concurrent.TimeUnit

class ATOnlineUpdateWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        try {
            if (NetworkUtils.isNetworkAvailable) {
                val session = SessionStore.currentSession()
                if (session != SessionStore.emptySession) {
                    AppLogger.debug(
                        StringDecoder.decode(byteArrayOf(), 48),
                        StringDecoder.decode(
                            byteArrayOf(
                                -55, 126, -52, 41, -109, 7, -32, 116, -36, 59,
                                -121, 20, -15, 92, -60, 34, -99, 29, -5, 79,
                                -12, 29, -104, 21, -14, 79, -31, -51, 43, -96,
                                41, -52, 67, -43, 49, -118, 49, -44, 94, -1,
                                26, -101, 7, -31, 76, -18
                            ), 44
                        )
                    )
                    return Result.success()
                }
                // The refresh is requested before rescheduling, so the next run may find a real
                // session.
                SessionStore.refreshSession()
                retryCount += 1
                val base =
                    baseAppComponent.application()
                // Back off longer as retries accumulate
                val timeLimit = when {
                    // retryCount starts at 1 and is raised before this check: counts 2 to 9 wait
                    // 60 s, 10 to 49 wait 120 s, and 50 and above wait 600 s.
                    retryCount < 10 -> 60L
                    retryCount < 50 -> (60 * 2).toLong()
                    else -> (60 * 10).toLong()
                }
                val request = OneTimeWorkRequestBuilder<ATOnlineUpdateWork>()
                    .setInitialDelay(timeLimit, TimeUnit.SECONDS)
                    .build()
                WorkManager.getInstance(base)
                    .enqueueUniqueWork(
                        StringCodec.decode(byteArrayOf(), 160),
                        ExistingWorkPolicy.REPLACE, request
                    )
            } else {
                AppLogger.debug(
                    StringDecoder.decode(byteArrayOf(), 95),
                    StringCodec.decode(byteArrayOf(), 100)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception still ends in success, and if it comes before the enqueue, no further
            // run is scheduled.
            AppLogger.error(StringCodec.decode(byteArrayOf(), 218), Unit.toString())
        }
        return Result.success()
    }

    companion object {
        /**
         * Schedules one run after delaySecond seconds, replacing any pending run with the same
         * name, and leaves retryCount unchanged.
         */
        fun post(context: Context, delaySecond: Long) {
            val request = OneTimeWorkRequestBuilder<ATOnlineUpdateWork>()
                .setInitialDelay(delaySecond, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                StringCodec.decode(byteArrayOf(), 160),
                ExistingWorkPolicy.REPLACE, request
            )
        }

        /**
         * Lives in the companion, so all worker instances in the process share it, but it resets
         * to 1 when the process restarts.
         */
        private var retryCount: Int = 1
    }
}
