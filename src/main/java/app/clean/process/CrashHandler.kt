/*
 * Handles uncaught exceptions by appending device details and the stack trace to a timestamped
 * file, then ending the process. UncaughtHandler drives the flow: it calls saveCrashLog, which
 * picks a directory, builds the file name and writes the buildDeviceInfo text followed by the
 * trace. It then reports the throwable through AppLogger and passes it to defaultHandler when one
 * is stored. Even when one of these steps fails, the process is killed afterwards.
 */
package app.clean.process

import android.os.Build
import android.os.Environment
import android.os.Process
import app.base.core.di.component.holder.AppComponentHolder
import app.core.log.AppLogger
import app.text.StringHelper
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Writes uncaught exceptions to a crash log file, then ends the process. */
object CrashHandler {
    /**
     * Previous handler that UncaughtHandler forwards to after saving the log; while null,
     * forwarding is skipped.
     */
    @JvmField
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    @JvmField
    var handling = false

    init {
        // Decoded on class load; the value is not kept.
        ResourceStringDecoder.decode(byteArrayOf(), 100)
    }

    /**
     * Returns true once the device info, stack trace and trailing text are written, and false if
     * opening or writing throws; the directory and name steps sit outside the try, so failures
     * there propagate to the caller.
     */
    private fun saveCrashLog(thread: Thread, e: Throwable): Boolean {
        val state = Environment.getExternalStorageState()
        // Uses the app's external files directory when the storage state equals the value from
        // ResourceStringDecoder or the storage is not removable; otherwise it uses the internal
        // files directory.
        val crashDir =
            if (ResourceStringDecoder.decode(byteArrayOf(), 160) == state || !Environment.isExternalStorageRemovable()) {
                File(AppComponentHolder.baseAppComponent.context.getExternalFilesDir(""), ResourceStringDecoder.decode(byteArrayOf(), 30))
            } else {
                File(
                    AppComponentHolder.baseAppComponent.context.filesDir,
                    StringDecoder.lookupEncoded(byteArrayOf(), 46)
                )
            }
        // The mkdirs result is not checked; if the directory cannot be created, opening the writer
        // below throws and the method returns false.
        if (!crashDir.exists()) crashDir.mkdirs()
        val stamp = SimpleDateFormat(
            ResourceStringDecoder.decode(byteArrayOf(), 149),
            Locale.getDefault()
        ).format(Date())
        // The file name is derived from the timestamp built above.
        val nameBuilder = StringBuilder()
        StringHelper.buildText(byteArrayOf(), 155, nameBuilder, stamp)
        val crashFile = File(
            crashDir,
            StringHelper.fileName(byteArrayOf(), 35, nameBuilder)
        )
        Log2.logError(
            ResourceStringDecoder.decode(byteArrayOf(), 143),
            StringDecoder.lookupEncoded(byteArrayOf(), 46) + crashFile
        )
        var bufferedWriter: BufferedWriter? = null
        var printWriter: PrintWriter? = null
        try {
            // Append mode, so a report whose file name already exists is added after the existing
            // contents instead of replacing them.
            bufferedWriter = BufferedWriter(FileWriter(crashFile, true))
            printWriter = PrintWriter(bufferedWriter)
            printWriter.print(buildDeviceInfo())
            e.printStackTrace(printWriter)
            printWriter.write(ResourceStringDecoder.decode(byteArrayOf(), 149))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            bufferedWriter?.close()
            printWriter?.close()
        }
    }

    /**
     * Reads the app's own package info for the version code and name, and joins them with Build
     * model, manufacturer, release, SDK level and the current time, separated by fixed text
     * pieces.
     */
    fun buildDeviceInfo(): String {
        val packageManager = AppComponentHolder.baseAppComponent.context.packageManager
        val packageInfo =
            packageManager.getPackageInfo(AppComponentHolder.baseAppComponent.context.packageName, 1)
        val builder = StringBuilder()
        builder.append(ResourceStringDecoder.decode(byteArrayOf(), 154))
        builder.append(Build.MODEL)
        builder.append(StringDecoder.lookupEncoded(byteArrayOf(), 53))
        builder.append(ResourceStringDecoder.decode(byteArrayOf(), 144))
        builder.append(Build.MANUFACTURER)
        builder.append(ResourceStringDecoder.decode(byteArrayOf(), 230))
        builder.append(ResourceStringDecoder.decode(byteArrayOf(), 22))
        builder.append(Build.VERSION.RELEASE)
        builder.append(ResourceStringDecoder.decode(byteArrayOf(), 153))
        builder.append(Build.VERSION.SDK_INT)
        builder.append(ResourceStringDecoder.decode(byteArrayOf(), 59))
        builder.append(StringDecoder.lookupEncoded(byteArrayOf(), 193))
        builder.append(packageInfo.versionCode)
        builder.append(StringDecoder.lookupEncoded(byteArrayOf(), 114))
        builder.append(ResourceStringDecoder.decode(byteArrayOf(), 86))
        builder.append(packageInfo.versionName)
        builder.append(ResourceStringDecoder.decode(byteArrayOf(), 10))
        builder.append(StringDecoder.lookupEncoded(byteArrayOf(), 155))
        builder.append(SimpleDateFormat(ResourceStringDecoder.decode(byteArrayOf(), 210), Locale.getDefault()).format(Date()))
        return StringHelper.finishText(byteArrayOf(), 214, builder)
    }

    /** Saves the crash, reports it, passes it on to the previous handler and kills the process. */
    object UncaughtHandler : Thread.UncaughtExceptionHandler {

        /**
         * Each step is wrapped so that a failure while saving, reporting or forwarding still
         * reaches the kill below; AppLogger failures are dropped without any output.
         */
        override fun uncaughtException(thread: Thread, th: Throwable) {
            try {
                saveCrashLog(thread, th)
                try {
                    AppLogger.logCrash(th, ResourceStringDecoder.decode(byteArrayOf(), 199))
                } catch (ignored: Exception) {
                }
                if (defaultHandler != null) {
                    defaultHandler!!.uncaughtException(thread, th)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Kills the process, with System.exit as a second path; the throw runs only if both
            // calls return.
            Process.killProcess(Process.myPid())
            System.exit(1)
            throw RuntimeException(ResourceStringDecoder.decode(byteArrayOf(), 204))
        }
    }
}
