/*
 * A Logger whose tag is the mutable key field, read on each getTag call.
 */
package app.storage

import app.log.Logger

/**
 * 日志记录器
 */
object SettingsKey : Logger() {

    /**
     * 日志记录Key
     */
    @JvmField
    var key: String = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 20)

    /**
     * Reassigning key changes the tag of all later log calls.
     */
    override fun getTag(): String {
        return key
    }
}
