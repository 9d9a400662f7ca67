// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.support.report.event

object EventReporter {
    /**
     * Returns a one-entry map from key's decimal text to value, e.g. key 5 and "x" give {"5"="x"}.
     * The value may be null.
     */
    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(key.toString() to value)

    // No analytics service runs here: events are not sent anywhere.
    @JvmStatic
    fun dispatchEvent(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }

    @JvmStatic
    fun dispatchEvent(name: String, params: Map<String, Any?>) {
    }

    @JvmStatic
    fun report(name: String) {
    }
}
