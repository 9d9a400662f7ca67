// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.util.track.bridge

/**
 * Builds parameter maps keyed by key's decimal text.
 */
object TrackCalls {
    /**
     * Answers a new mutable map holding one entry, key's decimal text to value (which may be
     * null); callers can add entries before passing it on.
     */
    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(key.toString() to value)

    /**
     * Same result as newParams.
     */
    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(key.toString() to value)

    // The dispatcher passed in (app.debug.cache.EventDispatcher) is missing: nothing is sent.
    @JvmStatic
    fun send(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }

    @JvmStatic
    fun post(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }
}
