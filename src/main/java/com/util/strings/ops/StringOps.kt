// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package com.util.strings.ops

/**
 * Both map builders ignore bytes and return a new one-entry map keyed by key's decimal text: key 7
 * with value "a" gives {"7"="a"}, and a null value stays null.
 */
object StringOps {
    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(key.toString() to value)

    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(key.toString() to value)

    // The dispatcher passed in (app.debug.cache.EventDispatcher) is missing: nothing is sent.
    @JvmStatic
    fun sendEvent(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }

    @JvmStatic
    fun reportEvent(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }
}
