package app.launcher.startup.core.tasks

import android.app.Application
import android.os.Build
import android.webkit.WebView
import app.core.log.AppLogger
import app.lib.shared.core.util.process.ProcessUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Per-process set-up, once: a secondary process of the app gets its own WebView data directory (Android
 * refuses one directory shared by several processes).
 */
class ProcessInitializer private constructor() {
    private val done = AtomicBoolean(false)

    @Volatile
    var processName: String = ""
        private set

    fun init(application: Application) {
        if (!done.compareAndSet(false, true)) return
        processName = ProcessUtils.getProcessName().ifEmpty { application.packageName }
        if (processName != application.packageName && Build.VERSION.SDK_INT >= 28) {
            try {
                WebView.setDataDirectorySuffix(processName.substringAfter(':'))
            } catch (e: Exception) {
                AppLogger.tag("ProcessInitializer").error(e, "WebView data directory")
            }
        }
    }

    companion object {
        private val holder: ProcessInitializer by lazy { ProcessInitializer() }

        @JvmStatic
        fun getInstance(): ProcessInitializer = holder
    }
}
