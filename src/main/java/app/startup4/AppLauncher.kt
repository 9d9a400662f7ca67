/*
 * Bootstraps the app's processes. The companion initializer runs once, when the class loads. Each
 * construction of AppLauncher ends the process if the device brand matches either of two decoded
 * strings. The nested LauncherApp supplies the config and loader options; ClassSupplier gives the
 * launch page as the LaunchActivity class. LauncherApp.initProcess sets up crash monitoring in
 * every process, but the routing, preference, pipe, sync, storage, lifecycle and request settings
 * only run when isMainProcess is false.
 */
package app.startup4

import android.app.Application
import android.content.Context
import android.os.Build
import app.common.kit.app.launch.LauncherBase
import app.common.kit.storage.prefs.PreferenceStore
import app.common.kit.util.file.FileUtils
import app.core.log.AppLogger
import app.feature.config.DefaultAppConfig
import app.feature.net.request.options.RequestOptions
import app.feature.net.request.settings.RequestSettings
import app.launcher.base.DebugSettings
import app.launcher.base.PipeLoader
import app.launcher.base.environment.EnvironmentManager
import app.launcher.base.record.LaunchRecord
import app.launcher.base.sync.SyncManager
import app.launcher.base.task.TaskScheduler
import app.launcher.environment.AppEnvironment
import app.launcher.setup.StartupTracer
import app.launcher.setup.config.AppConfig
import app.plugin.options.ContextSettings
import app.plugin.options.IntPair
import app.plugin.options.LoaderOptions
import app.delegate.ActivityTracker
import app.launcher.startup.core.LaunchTimeStore
import app.delegate.StartupBase
import app.launcher.startup.core.tasks.ProcessInitializer
import app.util.text.format.StringAppender
import app.util.text.codec.bytes.ByteStringDecoder
import app.ui.launch.LaunchActivity
import com.aimandroidfnl.dmkctsbanana.R
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.monitor.MonitorConfig
import lib.monitor.core.Monitor
import lib.monitor.core.handler.DefaultMonitorHandler
import lib.strings.StringDecoder
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.math.abs
import kotlin.system.exitProcess

class AppLauncher : LauncherBase() {
    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 89)
        }
    }

    /**
     * Runs on every construction, before any startup work. Lowercasing with Locale.US keeps the
     * brand match independent of the device locale, and exitProcess(0) ends the whole process
     * rather than just this object.
     */
    init {
        val brand = Build.BRAND.lowercase(Locale.US)

        // Refuse to run on the two blocked device brands
        if (brand.contains(StringDecoder.decode(byteArrayOf(), 9)) || brand.contains(ByteStringDecoder.decode(byteArrayOf(), 8))) {
            exitProcess(0)
        }
    }

    /**
     * Startup hooks used by the launcher base; setup and attach only delegate to the superclass.
     */
    class LauncherApp(application: Application) : StartupBase(application) {
        override fun createSettings(): AppConfig {
            return DefaultAppConfig()
        }

        /**
         * The launch page is given as a Callable, so LaunchActivity's class is fetched when the
         * loader calls it.
         */
        override fun createLoaderOptions(): LoaderOptions {
            return LoaderOptions(
                isDebugLogger = false,
                launchIcon = IntPair(R.drawable.bwv, R.drawable.u2g),
                launchPage = ClassSupplier,
                showUpdate = false,
                conSetting = ContextSettings(application)
            )
        }

        // The explicitly selected environment, or the default one
        fun currentEnvironment(): AppEnvironment {
            val manager = EnvironmentManager.instance
            return manager.selectedEnvironment ?: manager.defaultEnvironment
        }

        override fun setup() {
            super.setup()
        }

        override fun attach(context: Context) {
            super.attach(context)
        }

        override fun initProcess(currentPackageName: String, isMainProcess: Boolean) {
            // Monitoring is set up for every process, before the isMainProcess branch below.
            val builder = MonitorConfig.Builder()
            builder.handler = DefaultMonitorHandler()
            Monitor.init(application, MonitorConfig(builder))

            if (!isMainProcess) {
                // The version falls back in two steps: the resource string first, then a decoded
                // constant, but only if the resource string was also empty.
                if (codeVersion.isNullOrEmpty()) {
                    val string = application.getString(R.string.pipe__code_ver)
                    updateCodeVersion(string)
                }

                if (codeVersion.isNullOrEmpty()) {
                    updateCodeVersion(ByteStringDecoder.decode(byteArrayOf(), 114))
                }

                StringDecoder.decode(byteArrayOf(), 120)
                // ARouter's log and debug switches must be turned on before ARouter.init further
                // down for them to take effect.
                if (DebugSettings.isDebug()) {
                    ARouter.openLog()
                    ARouter.openDebug()
                } else {
                    val key = PipeLoader.codeVersionKey()
                    // A missing key reads as "", so on a first run any non-empty codeVersion
                    // counts as changed and triggers the reset.
                    val lastCodeVer = PreferenceStore.preferences().getString(key, "") ?: ""
                    // The code version changed since the last start: reset the stored values
                    if (lastCodeVer != codeVersion) {
                        val message = StringBuilder()
                        StringAppender.appendDecoded(byteArrayOf(), 21, message, lastCodeVer)
                        AppLogger.log(message.append(ByteStringDecoder.decode(byteArrayOf(), 115)).append(codeVersion).toString())

                        val preferences = application.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 155), 0)
                        // Editor.clear() is applied before the puts when the edit is saved,
                        // whatever the call order, so the file ends up holding only these two
                        // entries.
                        preferences.edit()
                            .putString(ByteStringDecoder.decode(byteArrayOf(), 236), "")
                            .putInt(ByteStringDecoder.decode(byteArrayOf(), 105), 0)
                            .clear().apply()
                    }
                }
                StringDecoder.decode(byteArrayOf(), 50)
                ARouter.init(application)
                ByteStringDecoder.decode(byteArrayOf(), 227)

                // Example: a stored 0 takes the recent path; a time 2000 ms ago also does, while
                // one 10000 ms ago takes the normal path. abs() covers a stored time ahead of the
                // clock.
                val readIndex = LaunchRecord.get().lastLaunchTime
                // No recorded launch, or the last one was less than three seconds ago
                if (readIndex < 3000L || abs(System.currentTimeMillis() - readIndex) < 3000L) {
                    PipeLoader.initRecent(application, currentEnvironment(), codeVersion)
                } else {
                    PipeLoader.initNormal(application, currentEnvironment(), codeVersion)
                }

                // The application must be set before the restore starts; the restore runs on the
                // IO dispatcher and startup does not wait for it.
                SyncManager.application = application
                GlobalScope.launch(Dispatchers.IO) {
                    SyncManager.restore()
                }

                // MMKV is initialized only when it has no root directory yet, so an earlier
                // initialization is left alone.
                if (MMKV.getRootDir().isNullOrEmpty()) {
                    MMKV.initialize(application)
                    AppLogger.log(ByteStringDecoder.decode(byteArrayOf(), 145))
                } else {
                    AppLogger.log(ByteStringDecoder.decode(byteArrayOf(), 225))
                }

                StartupTracer.trace(ByteStringDecoder.decode(byteArrayOf(), 51))
                FileUtils.init(application)
                FileUtils.debug = DebugSettings.isDebug()
                // A single shared tracker instance is registered, and the same instance is passed
                // to awaitFirstActivity below.
                val lifecycle = ActivityTracker.getInstance()
                application.registerActivityLifecycleCallbacks(lifecycle)
                if (!isMainProcess) {
                    // A stored time under 1000 ms counts as unset, so an existing launch time is
                    // kept and only a missing one is replaced by the current time.
                    if (LaunchTimeStore.instance.launchTime < 1000L) {
                        LaunchTimeStore.instance.launchTime = System.currentTimeMillis()
                    }
                    StartupTracer.trace(StringDecoder.decode(byteArrayOf(), 49))
                    // Waiting for the first activity runs in a coroutine, so initProcess returns
                    // without blocking on it.
                    GlobalScope.launch {
                        awaitFirstActivity(lifecycle)
                    }
                }
                TaskScheduler.start()
                ProcessInitializer.getInstance().init(application)
            }

            // Request options are set on the shared RequestOptions instance and also enable
            // RequestSettings; this also happens only outside the main process.
            if (!isMainProcess) {
                RequestOptions.getInstance().apply {
                    RequestSettings.getInstance().enabled = true
                    strictMode = false
                    retryEnabled = true
                    ignoredKeys.add(ByteStringDecoder.decode(byteArrayOf(), 241))

                    setTimeout(ByteStringDecoder.decode(byteArrayOf(), 45), -1L)

                    setTimeout(ByteStringDecoder.decode(byteArrayOf(), 156), 10000L)
                }
            }
        }
    }

    /**
     * Stateless singleton, so every call returns the same class.
     */
    object ClassSupplier : Callable<Class<*>> {
        override fun call(): Class<*> {
            return LaunchActivity::class.java
        }
    }
}
