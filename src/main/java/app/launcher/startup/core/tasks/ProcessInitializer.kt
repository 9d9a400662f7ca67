/*
 * Runs the app's per-process start-up. Each call to init queues the background work on
 * AppStartup's task list. The first call also records the process name and, in a secondary process
 * on API 28 or later, sets a WebView data directory suffix. The queued work schedules each worker
 * with 0L, starts analytics and registers an activity lifecycle callback; one lazily built
 * instance serves the process.
 */
package app.launcher.startup.core.tasks

import android.app.Application
import android.os.Build
import android.webkit.WebView
import app.analyse.gdt.GdtAnalyseInit
import app.core.log.AppLogger
import app.delegate.AppLifecycle
import app.lib.shared.core.util.process.ProcessUtils
import app.work.NetworkWorkScheduler
import com.app.feature.startup.AppStartup
import com.core.sdk.app.work.WorkScheduler
import com.tz.gg.appproxy.at.work.ATOnlineUpdateWork
import com.tz.gg.appproxy.online.OnlineTimeWork
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Per-process set-up: the app's background work, started once the home page is up ([AppStartup]); and, once, a
 * secondary process of the app gets its own WebView data directory (Android refuses one directory shared by
 * several processes).
 */
class ProcessInitializer private constructor() {
    /**
     * Flipped by the first init; compareAndSet lets exactly one caller past the guard even when
     * threads race.
     */
    private val done = AtomicBoolean(false)

    @Volatile
    var processName: String = ""
        private set

    fun init(application: Application) {
        AppStartup.tasks.add("background work") { startBackgroundWork(application) }
        if (!done.compareAndSet(false, true)) return
        processName = ProcessUtils.getProcessName().ifEmpty { application.packageName }
        // A name equal to the package is the main process and keeps the default directory. For
        // "com.x:push" the suffix is "push"; a name without ':' is used whole.
        if (processName != application.packageName && Build.VERSION.SDK_INT >= 28) {
            try {
                WebView.setDataDirectorySuffix(processName.substringAfter(':'))
            } catch (e: Exception) {
                // The suffix can only be set before WebView is first used in the process; a
                // failure is logged and start-up goes on.
                AppLogger.tag("ProcessInitializer").error(e, "WebView data directory")
            }
        }
    }

    /** The workers (config, connectivity probe, online session and time, alive count), analytics and the log dump. */
    private fun startBackgroundWork(application: Application) {
        WorkScheduler.scheduleMmc(0L)
        NetworkWorkScheduler.scheduleUpdate(0L)
        OnlineTimeWork.enqueue(application, 0L)
        ATOnlineUpdateWork.post(application, 0L)
        WorkScheduler.scheduleAppAlive(0L)
        GdtAnalyseInit().init(application)
        application.registerActivityLifecycleCallbacks(AppLifecycle())
    }

    companion object {
        private val holder: ProcessInitializer by lazy { ProcessInitializer() }

        @JvmStatic
        fun getInstance(): ProcessInitializer = holder
    }
}
