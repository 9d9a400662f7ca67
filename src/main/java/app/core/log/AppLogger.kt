/*
 * AppLogger's own shortcuts all end in write, which joins the message and any stack trace and
 * passes the result to Log.println under the read lock. Tagged loggers are cached one per tag in a
 * concurrent map, so repeated lookups return the same EventLogger. Setting writer takes the write
 * lock, so it waits for lines being written and holds back new ones until it is done. Untagged
 * lines use baseName, which is read at each call, so changing it affects later lines only.
 */
package app.core.log

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/** The app's log: tagged loggers and one-line shortcuts, all written to android.util.Log. */
object AppLogger {

    /** What every logger handed out here offers. */
    interface ILogger {
        fun verbose(msg: String)
        fun trace(msg: String)
        fun debug(msg: String)
        fun info(msg: String)
        fun warn(msg: String)
        fun error(msg: String)
        fun error(t: Throwable?, msg: String)
        fun log(msg: String)
    }

    /**
     * Logger and TagLogger add nothing to ILogger. EventLogger implements both, so it can be
     * passed wherever either type is expected.
     */
    interface Logger : ILogger

    interface TagLogger : ILogger

    /** A logger that writes under one tag. */
    class EventLogger(tag: String) : app.log.Logger(tag), Logger, TagLogger {
        /**
         * Each of these aliases calls one ILogger method, which EventLogger inherits from
         * app.log.Logger.
         */
        fun e(msg: String) = error(msg)
        fun print(msg: String) = log(msg)
        fun logMessage(msg: String) = log(msg)
        fun logEvent(msg: String) = info(msg)
        fun logDebug(msg: String) = debug(msg)
        fun logInfo(msg: String) = info(msg)
        fun logWarning(msg: String) = warn(msg)
        fun logError(msg: String) = error(msg)
        fun logError(t: Throwable?, msg: String) = error(t, msg)
        fun logErrorThrowable(t: Throwable?, msg: String) = error(t, msg)

        /** Writes "[tag][separator][msg]" with [cause]. */
        fun errorWithCause(cause: Throwable?, separator: String, tag: String, msg: String) = error(cause, tag + separator + msg)
    }

    /** Guards the log output: writes hold the read lock, replacing [writer] holds the write lock. */
    @JvmStatic
    val lock = ReentrantReadWriteLock()

    /** The log output that the start-up set up (LogInitTask). */
    @JvmStatic
    var writer: Any? = null
        set(value) {
            // Holds the write lock, so the swap waits until no write() holds the read lock.
            lock.write { field = value }
        }

    /** Tag of the lines written without one. */
    @JvmStatic
    @Volatile
    var baseName: String = "App"

    /**
     * Holds one EventLogger per tag for the life of the process; entries are never removed.
     */
    private val loggers = ConcurrentHashMap<String, EventLogger>()

    @JvmStatic
    @JvmOverloads
    fun write(priority: Int, tag: String, msg: String, t: Throwable? = null) {
        // For example, write(Log.ERROR, "Net", "failed", e) prints "failed", a newline, then e's
        // stack trace, all as one log entry.
        val line = if (t == null) msg else msg + '\n' + Log.getStackTraceString(t)
        // Many writes can hold the read lock at once; only a writer change excludes them.
        lock.read { Log.println(priority, tag, line) }
    }

    @JvmStatic
    fun getLogger(tag: String): EventLogger = loggers.getOrPut(tag) { EventLogger(tag) }

    @JvmStatic
    fun getLogger(): EventLogger = getLogger(baseName)

    /**
     * The methods from here to get(tag) are all aliases of getLogger and return the same cached
     * logger for a given tag.
     */
    @JvmStatic
    fun logger(): EventLogger = getLogger()

    @JvmStatic
    fun logger(tag: String): EventLogger = getLogger(tag)

    @JvmStatic
    fun tag(tag: String): EventLogger = getLogger(tag)

    @JvmStatic
    fun forTag(tag: String): EventLogger = getLogger(tag)

    @JvmStatic
    fun forName(name: String): EventLogger = getLogger(name)

    @JvmStatic
    fun withTag(tag: String): EventLogger = getLogger(tag)

    @JvmStatic
    fun tagged(tag: String): EventLogger = getLogger(tag)

    @JvmStatic
    fun create(tag: String): EventLogger = getLogger(tag)

    @JvmStatic
    fun createLogger(tag: String): EventLogger = getLogger(tag)

    @JvmStatic
    fun eventLogger(tag: String): EventLogger = getLogger(tag)

    @JvmStatic
    fun loggerFor(tag: String): EventLogger = getLogger(tag)

    @JvmStatic
    fun get(tag: String): EventLogger = getLogger(tag)

    /**
     * log and info both write at INFO under baseName.
     */
    @JvmStatic
    fun log(msg: String) = write(Log.INFO, baseName, msg)

    @JvmStatic
    fun debug(msg: String) = write(Log.DEBUG, baseName, msg)

    @JvmStatic
    fun debug(tag: String, msg: String) = write(Log.DEBUG, tag, msg)

    /**
     * A short alias of debug(tag, msg).
     */
    @JvmStatic
    fun d(tag: String, msg: String) = debug(tag, msg)

    @JvmStatic
    fun logDebug(msg: String) = debug(msg)

    @JvmStatic
    fun info(msg: String) = write(Log.INFO, baseName, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun logInfoTagged(tag: String, msg: String) = info(tag, msg)

    @JvmStatic
    fun logEvent(msg: String) = info(msg)

    @JvmStatic
    fun warn(msg: String) = write(Log.WARN, baseName, msg)

    @JvmStatic
    fun error(msg: String) = write(Log.ERROR, baseName, msg)

    @JvmStatic
    fun error(tag: String, msg: String) = write(Log.ERROR, tag, msg)

    /**
     * The only baseName shortcut that carries a stack trace. A null t writes the message alone.
     */
    @JvmStatic
    fun error(t: Throwable?, msg: String) = write(Log.ERROR, baseName, msg, t)

    @JvmStatic
    fun logErrorException(t: Throwable?, msg: String) = error(t, msg)

    /**
     * An alias of error(t, msg): it only writes the log line.
     */
    @JvmStatic
    fun logCrash(t: Throwable?, msg: String) = error(t, msg)
}
