/*
 * Each public entry point picks one worker class and a delay and passes both to the private
 * schedule, which enqueues a delayed one-time WorkManager request named after that worker. At most
 * one request per worker is pending, so scheduling again only moves the run. secondsDelta adds
 * jitter: for 600 seconds, Math.random() below 1 gives an extra of 0 to 59 after truncation, so
 * the result is 600 to 659.
 */
package com.core.sdk.app.work

import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.base.core.di.component.holder.AppComponentHolder
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import java.util.concurrent.TimeUnit

/**
 * Schedules the app's background workers through WorkManager: one unique one-time request per worker (a new
 * schedule replaces the pending one), each worker scheduling its next run when it ends. Delays in seconds.
 */
object WorkScheduler {

    /** The online-config update (SdkConfigUpdateWork) after [delaySeconds]. */
    fun scheduleConfigUpdate(delaySeconds: Long) = schedule(SdkConfigUpdateWork::class.java, delaySeconds)

    /** Schedules the online-config update again, after [delaySeconds]. */
    fun restart(delaySeconds: Long) = scheduleConfigUpdate(delaySeconds)

    /** The remote-config refresh (OlCfgUpdateWork) after [delaySeconds]. */
    fun scheduleOlCfgUpdate(delaySeconds: Long) = schedule(OlCfgUpdateWork::class.java, delaySeconds)

    /** The config refresh of the proxy (SdkMMCWork) after [delaySeconds]. */
    fun scheduleMmc(delaySeconds: Long) = schedule(SdkMMCWork::class.java, delaySeconds)

    /** The config watchdog (SdkConfigDogWork) after [delayMinutes] minutes. */
    fun scheduleConfigDog(delayMinutes: Long) = schedule(SdkConfigDogWork::class.java, TimeUnit.MINUTES.toSeconds(delayMinutes))

    /** The daily alive count (AppAliveWork) after [delaySeconds]. */
    fun scheduleAppAlive(delaySeconds: Long) = schedule(AppAliveWork::class.java, delaySeconds)

    /** [seconds] plus a random spread of up to a tenth of it, so that repeated runs don't line up. */
    fun secondsDelta(seconds: Long): Long = seconds + (Math.random() * seconds / 10).toLong()

    /**
     * The worker's class name is both its tag and its unique-work name, and REPLACE drops any
     * request still pending under that name, so two calls leave only the later delay.
     */
    private fun schedule(worker: Class<out ListenableWorker>, delaySeconds: Long) {
        // A negative delay is clamped to zero, so the work may start at once; scheduleConfigDog(2)
        // arrives here as 120 seconds.
        val request = OneTimeWorkRequest.Builder(worker)
            .setInitialDelay(maxOf(delaySeconds, 0L), TimeUnit.SECONDS)
            .addTag(worker.name)
            .build()
        // The context comes from the DI component rather than from the caller, so any code can
        // schedule without holding a Context.
        WorkManager.getInstance(AppComponentHolder.baseAppComponent.context())
            .enqueueUniqueWork(worker.name, ExistingWorkPolicy.REPLACE, request)
    }
}
