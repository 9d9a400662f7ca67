/*
 * Writes log lines at the five android.util.Log levels through AppLogger.write, each under the tag
 * that getTag returns. The short aliases forward to the level methods, and the two-argument forms
 * put a sub-tag in front of the message. The companion holds a shared logger tagged DEFAULT_TAG
 * and makes named loggers. Its log method picks ERROR when a throwable is given and INFO
 * otherwise, and a null tag falls back to DEFAULT_TAG.
 */
package app.log

import android.util.Log
import app.core.log.AppLogger

/**
 * A logger named by its tag: subclasses override [getTag], [Logger.tag] makes one for a name.
 * Lines go to android.util.Log through [AppLogger.write].
 */
open class Logger @JvmOverloads constructor(private val name: String? = null) {

    /**
     * Uses the given name, else the class's simple name, else DEFAULT_TAG for an anonymous class,
     * whose simple name is empty. For example, a subclass Pay made without a name logs as Pay. The
     * tag property's getter is renamed for the JVM because it would clash with this method.
     */
    open fun getTag(): String = name ?: javaClass.simpleName.ifEmpty { DEFAULT_TAG }

    /** [getTag] as a property, for Kotlin callers. */
    @get:JvmName("tagName")
    val tag: String
        get() = getTag()

    fun verbose(msg: String) = AppLogger.write(Log.VERBOSE, getTag(), msg)

    fun trace(msg: String) = verbose(msg)

    fun debug(msg: String) = AppLogger.write(Log.DEBUG, getTag(), msg)

    fun d(msg: String) = debug(msg)

    fun info(msg: String) = AppLogger.write(Log.INFO, getTag(), msg)

    fun log(msg: String) = info(msg)

    fun warn(msg: String) = AppLogger.write(Log.WARN, getTag(), msg)

    fun error(msg: String) = AppLogger.write(Log.ERROR, getTag(), msg)

    fun error(t: Throwable?, msg: String) = AppLogger.write(Log.ERROR, getTag(), msg, t)

    /** Lines about one part ([tag]) of what this logger names. */
    fun verbose(tag: String, msg: String, t: Throwable? = null) = AppLogger.write(Log.VERBOSE, getTag(), "$tag $msg", t)

    fun debug(tag: String, msg: String, t: Throwable? = null) = AppLogger.write(Log.DEBUG, getTag(), "$tag $msg", t)

    /**
     * info("load", "done") writes "load done" under getTag(), not under "load".
     */
    fun info(tag: String, msg: String, t: Throwable? = null) = AppLogger.write(Log.INFO, getTag(), "$tag $msg", t)

    fun warn(tag: String, msg: String, t: Throwable? = null) = AppLogger.write(Log.WARN, getTag(), "$tag $msg", t)

    fun error(tag: String, msg: String, t: Throwable? = null) = AppLogger.write(Log.ERROR, getTag(), "$tag $msg", t)

    fun logInfo(tag: String, msg: String) = info(tag, msg)

    companion object {
        const val DEFAULT_TAG = "Logger"

        @JvmStatic
        val instance: Logger = Logger(DEFAULT_TAG)

        @JvmStatic
        fun tag(name: String): Logger = Logger(name)

        @JvmStatic
        fun debug(logger: Logger, tag: String, msg: String) = logger.debug(tag, msg)

        @JvmStatic
        fun info(logger: Logger, tag: String, msg: String) = logger.info(tag, msg)

        @JvmStatic
        fun error(logger: Logger, tag: String, msg: String) = logger.error(tag, msg)

        fun e(msg: String) = instance.error(msg)

        fun log(tag: String?, msg: String, t: Throwable?) =
            AppLogger.write(if (t == null) Log.INFO else Log.ERROR, tag ?: DEFAULT_TAG, msg, t)
    }
}
