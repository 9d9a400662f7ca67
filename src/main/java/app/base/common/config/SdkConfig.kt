/*
 * Holds a context provider and a flag that outside code sets, and checks for a debug marker file
 * through that provider.
 */
package app.base.common.config

import android.content.Context
import java.io.File
import java.util.concurrent.Callable

/** How the app's own SDK parts run: the context they use and whether verbose output is forced on. */
object SdkConfig {

    /** Name of the file whose presence in the app's external files dir turns verbose output on. */
    const val MARKER_FILE = "sdk.debug"

    /**
     * Null until set; while it is null, context() returns null and isMarkerPresent returns false.
     */
    @JvmStatic
    @Volatile
    var contextProvider: Callable<Context>? = null

    @JvmStatic
    @Volatile
    var forcedEnabled: Boolean = false

    @JvmStatic
    fun context(): Context? = contextProvider?.call()

    /** True when the debug marker file is there (see [MARKER_FILE]). */
    @JvmStatic
    fun isMarkerPresent(): Boolean {
        // getExternalFilesDir returns null when external storage is unavailable, which also gives
        // false.
        val dir = context()?.getExternalFilesDir(null) ?: return false
        return File(dir, MARKER_FILE).exists()
    }
}
