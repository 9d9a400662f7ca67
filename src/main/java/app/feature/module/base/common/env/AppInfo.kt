package app.feature.module.base.common.env

import android.os.Build

/** The device the app runs on, as its log lines name it. */
object AppInfo {
    /** Maker, model and API level. */
    @JvmStatic
    fun summary(): String = "${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.SDK_INT}"

    /** A hidden text by its key: the key as decimal text. */
    @JvmStatic
    fun describe(key: Int): String = key.toString()
}
