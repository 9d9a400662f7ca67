/*
 * Shared helpers for the worker tests: startWorkManager installs a new WorkManagerImpl and an
 * exception recorder, runUntil drives the main looper while polling, and nextRun returns the
 * stored spec of a worker's follow-up run. Call startWorkManager first in each test, since nextRun
 * and workStates read the instance it installs.
 */
package app.work

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList

/** What reached the uncaught-exception handler since [startWorkManager]. */
val uncaught = CopyOnWriteArrayList<Throwable>()

/**
 * Starts WorkManager as the manifest's start-up provider does in the app (Robolectric runs no providers), a new
 * one for each test: its database lives in the test's app. The app's crash handler (which ends the JVM) gives
 * way to a recorder ([uncaught]) for the test.
 */
fun startWorkManager() {
    uncaught.clear()
    // Applies to all threads of the JVM and stays set after the test; the clear above drops what
    // an earlier test recorded.
    Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
    val config = Configuration.Builder().build()
    // setDelegate makes getInstance return this manager, so the app's WorkManager calls use the
    // current test's application.
    WorkManagerImpl.setDelegate(
        WorkManagerImpl(RuntimeEnvironment.getApplication(), config, WorkManagerTaskExecutor(config.taskExecutor))
    )
}

/** Runs the main looper until [done] holds (workers start there, their coroutines run on other threads). */
fun runUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        // Each idle runs the tasks already posted to the main looper; the 20 ms sleep below gives
        // the other threads time between checks.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** Runs [start], which enqueues the unique work [name], and waits until that run has enqueued the next one: its spec. */
fun nextRun(name: String, start: () -> Unit): WorkSpec {
    start()
    val work = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
    // single() throws unless start left exactly one run under the name.
    val first = work.getWorkInfosForUniqueWork(name).get().single().id
    // Only an ENQUEUED run other than the first counts, so a follow-up that has already started is
    // not matched.
    val next = { work.getWorkInfosForUniqueWork(name).get().firstOrNull { it.id != first && it.state == WorkInfo.State.ENQUEUED } }
    check(runUntil { next() != null }) { "$name enqueued no next run" }
    // Room refuses queries on the main thread
    return CompletableFuture.supplyAsync { work.workDatabase.workSpecDao().getWorkSpec(next()!!.id.toString())!! }.get()
}

/** The states of the unique work [name] (WorkManager as the app's manifest starts it). */
fun workStates(name: String): List<WorkInfo.State> =
    WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get().map { it.state }
