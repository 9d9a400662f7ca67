// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package com.core.event.util

object EventHelper {
    /**
     * Ignores bytes and returns a one-entry map from key's decimal text to value.
     */
    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(key.toString() to value)

    // The reporter passed in (EventReporter) sends nothing here.
    @JvmStatic
    fun reportEvent(bytes: ByteArray, key: Int, reporter: Any, params: Map<String, String?>) {
    }

    /**
     * A null value throws IllegalArgumentException whose message is key's decimal text; otherwise
     * value is returned.
     */
    @JvmStatic
    fun requireBoolean(bytes: ByteArray, key: Int, value: Boolean?): Boolean =
        requireNotNull(value) { key.toString() }
}
