/*
 * Activity lifecycle callbacks that run a periodic config task on every resume and, when an
 * activity is destroyed while AppProxy reports zero active activities, copy log files into an
 * external cache "logs" directory. The copy is throttled and runs on the IO dispatcher. It flushes
 * the log appender, then holds VLog's write lock while it closes the appender and copies files. It
 * always calls VLog's flush listener afterwards, then logs how long the pass took.
 */
package app.delegate

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.debug.cache.AppProxy
import app.config.model.PeriodicConfigTask
import core.kit.common.throttle.Throttler as Throttle
import app.platform.core.base.component.holder.ComponentHolder
import base.util.log.LogFileFilter
import app.base.lib.core.log.impl.VLog
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import kotlin.concurrent.withLock

class AppLifecycle : Application.ActivityLifecycleCallbacks {
    /**
     * One instance per AppLifecycle; it is run on every activity resume.
     */
    val resumeTask = PeriodicConfigTask()
    val delayedDump = DelayedDump()
    class DelayedDump : Runnable {
        // Owned by this DelayedDump instance, so throttling applies only to runs of this object.
        val idleTimer = Throttle()
        override fun run() {
            // The dump proceeds only when acquire with 60000 ms does not return -1; otherwise this
            // run does nothing.
            if (idleTimer.acquire(60000L) != -1L) {
                GlobalScope.launch(Dispatchers.IO) {
                    val label = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 219)
                    val logStart = System.currentTimeMillis()
                    val baseAppComponent = ComponentHolder.baseAppComponent
                    val appCtx = baseAppComponent.context()
                    val fromPath = File(
                        appCtx.filesDir,
                        ""
                    )
                    val toPath = File(
                        File(appCtx.externalCacheDir, "logs"),
                        ""
                    )

                    // Creates the destination tree if needed; the next check still guards against
                    // mkdirs failing or the path being a file.
                    if (!toPath.exists()) {
                        toPath.mkdirs()
                    }
                    if (toPath.exists() && toPath.isDirectory) {
                        Log.appenderFlushSync(true) // Flush all pending logs to disk synchronously
                        // A null result, when the source directory is missing or unreadable, skips
                        // copying, as does an empty match.
                        val toDumpFiles = fromPath.listFiles(LogFileFilter)
                        if (toDumpFiles != null && toDumpFiles.isNotEmpty()) {
                            // Holding the write side of this read-write lock keeps all other
                            // holders of VLog.IMPL_LOCK waiting until every file is copied and the
                            // flush listener has run.
                            VLog.IMPL_LOCK.writeLock().withLock {
                                try {
                                    Log.appenderClose()
                                    for (src in toDumpFiles) {
                                        val toFile = File(toPath, src.name)
                                        // Incremental copy: a source modified at 1000 with a copy
                                        // modified at 1200 is skipped, but a copy at 900 is
                                        // overwritten.
                                        if (toFile.exists() && toFile.lastModified() >= src.lastModified()) {
                                            continue
                                        }
                                        try {
                                            var source: BufferedSource? = null
                                            var sink: BufferedSink? = null
                                            try {
                                                source = src.source().buffer()
                                                sink = toFile.sink().buffer()
                                                sink.writeAll(source)
                                                sink.flush()
                                            } catch (e: Throwable) {
                                                source?.close()
                                                sink?.close()
                                                throw e
                                            }
                                            source.close()
                                            sink.close()
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    }
                                } finally {
                                    // Runs whether copying finishes or throws.
                                    VLog.flushListener?.run()
                                }
                            }
                        }
                    } else {
                        println("Dump xlog error. 'd' dir not found")
                    }
                    // Covers the flush and any copying, and is logged even when no file was copied
                    // or the directory check failed.
                    val cost = System.currentTimeMillis() - logStart
                    VLog
                        .logger(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 181))
                        .log(
                            "[" + label + ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 119) + cost +
                                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 29)
                        )
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        resumeTask.run()
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // The count is read once per destroy, so the dump is attempted only when the last active
        // activity goes away.
        if (AppProxy.instance.activeCount.get() == 0) {
            delayedDump.run()
        }
    }
}
