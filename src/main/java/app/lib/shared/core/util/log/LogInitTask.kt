/*
 * Prepares the per-process log location and level when run. Until run is called, logDir is null
 * and minLevel is info, so logFile returns null; afterwards logFile is the name plus ".log" inside
 * files/log.
 */
package app.lib.shared.core.util.log

import android.app.Application
import android.util.Log
import java.io.File

/**
 * Sets up the app's log output for one process: the log directory under the app's files dir and the
 * lowest level written (verbose when [verbose], e.g. when the debug marker is present, else info).
 * The start-up keeps it as the log's writer.
 */
class LogInitTask(
    private val application: Application,
    /** Name of the process's log: the app's log name, with the process suffix for a secondary process. */
    val name: String,
    private val verbose: Boolean,
) : Runnable {

    var logDir: File? = null
        private set

    var minLevel: Int = Log.INFO
        private set

    override fun run() {
        val dir = File(application.filesDir, "log")
        // mkdirs also creates missing parents; an existing directory is reused as it is.
        if (!dir.exists()) dir.mkdirs()
        logDir = dir
        minLevel = if (verbose) Log.VERBOSE else Log.INFO
    }

    /** The log file of this process. */
    fun logFile(): File? = logDir?.let { File(it, "$name.log") }
}
