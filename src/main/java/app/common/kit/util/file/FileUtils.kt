/*
 * Remembers the application passed to init and builds subdirectories of its files dir from it.
 */
package app.common.kit.util.file

import android.app.Application
import app.core.log.AppLogger
import java.io.File

/** The app's file locations, known once the start-up has called [init]. */
object FileUtils {

    /** Logs the file operations when set (debug builds). */
    @JvmStatic
    @Volatile
    var debug: Boolean = false

    @Volatile
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        if (debug) AppLogger.tag("FileUtils").debug("files " + application.filesDir)
    }

    /** A directory [name] under the app's files dir, made if missing. */
    @JvmStatic
    fun filesDir(name: String): File? {
        // Before init there is no application, so this returns null instead of a path.
        val app = application ?: return null
        // Returned whether or not mkdirs succeeds.
        return File(app.filesDir, name).apply { if (!exists()) mkdirs() }
    }
}
