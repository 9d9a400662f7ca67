/*
 * Carries an application's start-up logic in a separate object that the application forwards its
 * lifecycle to. Besides the attach and setup path, it listens from construction for the first
 * activity created in the process and keeps it in a deferred. awaitFirstActivity can then be
 * called at any later time and still gets that activity, with the delay measured from
 * construction. Subclasses override initProcess and the forwarded callbacks.
 */
package app.lib.shared.core.app.delegate

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import app.base.common.settings.api.StartupHooks
import app.launcher.setup.StartupTracer
import app.lib.shared.core.util.process.ProcessUtils
import app.plugin.options.ContextSettings
import app.plugin.options.LoaderOptions
import kotlinx.coroutines.CompletableDeferred

/**
 * The part of an application that does its start-up work: the application (LauncherBase) creates it and
 * hands it its lifecycle. While the base context attaches it runs [attach] (and, when it implements
 * [StartupHooks], configure and initialize); in onCreate it runs [setup], which runs [initProcess].
 */
abstract class ApplicationDelegate(val application: Application) {

    /** The code version that the start-up works with; see [updateCodeVersion]. */
    @Volatile
    var codeVersion: String? = null
        private set

    /**
     * Completed by the first created activity; later completions are ignored, so it always holds
     * the first.
     */
    private val firstActivity = CompletableDeferred<Activity>()
    /**
     * Start point of the delay reported by awaitFirstActivity; elapsedRealtime is monotonic, so
     * wall-clock changes do not skew it.
     */
    private val createdAt = SystemClock.elapsedRealtime()

    init {
        // Watches from the start, so that the first activity is seen however late someone waits for it
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                firstActivity.complete(activity)
                // Removing itself after the first activity stops the callback from running for
                // every later one.
                application.unregisterActivityLifecycleCallbacks(this)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun updateCodeVersion(version: String?) {
        codeVersion = version
    }

    /** The options that the launcher runs with (its launch page among them). */
    open fun createLoaderOptions(): LoaderOptions = LoaderOptions(conSetting = ContextSettings(application))

    open fun attachBaseContext(base: Context) {
        attach(base)
    }

    open fun attach(context: Context) {
        // Only a delegate that also implements StartupHooks gets the hooks, and configure always
        // runs before initialize.
        if (this is StartupHooks) {
            configure()
            initialize()
        }
    }

    open fun onCreate() {
        setup()
    }

    open fun setup() {
        val processName = ProcessUtils.getProcessName().ifEmpty { application.packageName }
        // An empty name falls back to the package name and so counts as the main process;
        // "com.x:push" against package "com.x" gives subProcess true.
        initProcess(processName, processName != application.packageName)
    }

    /**
     * The process's start-up work. [processName] is the running process's name; [subProcess] is true in a
     * secondary process of the app (a name with ':') and false in its main process.
     */
    open fun initProcess(processName: String, subProcess: Boolean) {}

    /**
     * Waits until the first activity of the process is created (whenever that was) and traces how long
     * after the start-up it came; [tracker] is the tracker registered for the process's activities.
     */
    suspend fun awaitFirstActivity(tracker: Application.ActivityLifecycleCallbacks): Activity {
        // Suspends until the callback completes the deferred, or returns at once if the first
        // activity already exists.
        val activity = firstActivity.await()
        // Measured from this delegate's construction, not from the call, so a late caller still
        // sees the real delay.
        val elapsed = SystemClock.elapsedRealtime() - createdAt
        StartupTracer.trace("first activity " + activity.javaClass.simpleName + " after " + elapsed + " ms (" +
            tracker.javaClass.simpleName + ")")
        return activity
    }

    open fun onConfigurationChanged(newConfig: Configuration) {}

    open fun onTrimMemory(level: Int) {}

    open fun onLowMemory() {}

    open fun onTerminate() {}
}
