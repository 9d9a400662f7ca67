/*
 * Fetches the network time in the background and removes every ServiceRegistry entry whose
 * shouldSync returns true for that time. doWork gets the time and passes it to flushExpiredTimes,
 * which reschedules the worker through enqueue while entries remain.
 */
package com.tz.gg.appproxy.online

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.base.core.di.component.holder.AppComponentHolder
import app.core.log.AppLogger
import app.timesync.net.NetworkTimeClient
import app.timesync.net.ServiceRegistry
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder
import java.util.concurrent.TimeUnit

class OnlineTimeWork(context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {

    companion object Scheduler {
        @JvmField
        val workName: String = ResourceStringDecoder.decode(byteArrayOf(), 198)
        fun enqueue(context: Context, delay: Long) {
            val workRequest = OneTimeWorkRequestBuilder<OnlineTimeWork>()
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .build()
            // With REPLACE, each call cancels any work already queued under workName, so there is
            // at most one pending run and the delay restarts.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    /**
     * Success is returned even after an exception, so WorkManager does not retry, and a failed
     * fetch skips rescheduling.
     */
    override fun doWork(): Result {
        try {
            val current = NetworkTimeClient.fetchNetworkTime()
            flushExpiredTimes(current)
        } catch (e: Exception) {
            AppLogger.error(workName, StringDecoder.decode(byteArrayOf(), 193) + e.printStackTrace())
        }
        return Result.success()
    }

    fun flushExpiredTimes(currentTime: Long) {
        val expired = ArrayList<String>()
        // Keys are collected first and removed afterwards, so the map is not changed while its key
        // set is iterated.
        ServiceRegistry.services.keys.forEach {
            val entry = ServiceRegistry.services[it]
            if (entry != null && entry.shouldSync(currentTime)) expired.add(it)
        }
        expired.forEach {
            ServiceRegistry.services.remove(it)
        }
        if (ServiceRegistry.services.isEmpty()) {
            AppLogger.info(
                workName,
                StringDecoder.decode(byteArrayOf(), 106)
            )
        } else {
            // Entries remain, so check again in 30 seconds
            val appComponent = AppComponentHolder.baseAppComponent
            enqueue(
                appComponent.application(), 30L
            )
        }
    }
}
