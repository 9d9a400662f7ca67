/*
 * Keeps string values in one Properties object, guarded by its own lock. put writes the whole set
 * back to launcher_sync.properties on every change. Until application is set, restore returns at
 * once without setting restored, and put keeps values in memory only.
 */
package app.launcher.base.sync

import android.app.Application
import app.core.log.AppLogger
import java.io.File
import java.util.Properties

/**
 * Values that the launcher keeps in step across launches: held in memory and saved to a file under the
 * app's files dir; [restore] reads them back at the start.
 */
object SyncManager {

    private const val FILE_NAME = "launcher_sync.properties"

    @Volatile
    var application: Application? = null

    private val values = Properties()

    @Volatile
    var restored: Boolean = false
        private set

    /** Reads the saved values back (off the main thread). */
    @JvmStatic
    fun restore() {
        val file = file() ?: return
        synchronized(values) {
            if (file.exists()) {
                try {
                    // load merges into the values already held, so keys put before restore survive
                    // unless the file holds them too.
                    file.inputStream().use { values.load(it) }
                } catch (e: Exception) {
                    AppLogger.tag("SyncManager").error(e, "restore failed")
                }
            }
            // Set even when the file is missing or unreadable, so restored means an attempt
            // finished, not that values were found.
            restored = true
        }
    }

    @JvmStatic
    fun get(key: String): String? = synchronized(values) { values.getProperty(key) }

    @JvmStatic
    fun put(key: String, value: String) {
        synchronized(values) {
            values.setProperty(key, value)
            val file = file() ?: return
            try {
                file.outputStream().use { values.store(it, null) }
            } catch (e: Exception) {
                AppLogger.tag("SyncManager").error(e, "save failed")
            }
        }
    }

    private fun file(): File? = application?.let { File(it.filesDir, FILE_NAME) }
}
