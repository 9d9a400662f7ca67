/*
 * Finds the running process's name, from the platform call on API 28 and later, or from
 * /proc/self/cmdline otherwise or when that is empty, and caches it.
 */
package app.lib.shared.core.util.process

import android.app.Application
import android.os.Build
import java.io.File

/** The running process. */
object ProcessUtils {

    @Volatile
    private var processName: String? = null

    /** The running process's name ("<package>" for the main process, "<package>:<name>" for others); empty if unknown. */
    @JvmStatic
    fun getProcessName(): String {
        processName?.let { return it }
        val name = (if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null)
            ?.takeIf { it.isNotEmpty() } ?: readCmdline()
        // Only a non-empty name is cached, so an unknown name is looked up again on the next call.
        if (name.isNotEmpty()) processName = name
        return name
    }

    private fun readCmdline(): String = try {
        // The kernel pads the command line with NUL characters; trim strips them and spaces from
        // both ends.
        File("/proc/self/cmdline").readText().trim { it <= ' ' || it == '\u0000' }
    } catch (e: Exception) {
        ""
    }
}
