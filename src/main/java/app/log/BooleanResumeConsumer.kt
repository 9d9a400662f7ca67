/*
 * Joins a class name and a method name as "className,methodName" and passes the result, with an
 * optional throwable, to the DefaultLogger singleton at a fixed Android log level.
 */
package app.log

import ad.load.impl.DefaultLabel
import android.util.Log
import app.storage.SettingsKey
import lib.strings.StringDecoder

/**
 * 默认的tag
 * 可供外部统一修改
 */
open class BooleanResumeConsumer {
    open var tag: String = StringDecoder.decode(byteArrayOf(), 56)

    fun info(className: String, methodName: String, t: Throwable? = null) {
        DefaultLogger.getInstance().log(Log.INFO, tag, "$className,$methodName", t)
    }

    fun debug(className: String, methodName: String, t: Throwable? = null) {
        // Only info and error use the overridable tag; debug always logs under SettingsKey.tag and
        // warn under DefaultLabel.TAG, so subclasses cannot change those two.
        DefaultLogger.getInstance().log(Log.DEBUG, SettingsKey.tag, "$className,$methodName", t)
    }

    fun error(className: String, methodName: String, t: Throwable? = null) {
        DefaultLogger.getInstance().log(Log.ERROR, tag, "$className,$methodName", t)
    }

    fun warn(className: String, methodName: String, t: Throwable? = null) {
        DefaultLogger.getInstance().log(Log.WARN, DefaultLabel.TAG, "$className,$methodName", t)
    }
}
